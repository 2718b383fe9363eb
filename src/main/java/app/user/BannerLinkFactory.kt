package app.user

import bonus.ExternalVeldaVia
import bonus.GameVeldaVia
import bonus.SimpleVeldaVia
import bonus.VeldaVia
import bonus.WidgetVeldaVia

/**
 * Builds the bonus banner model for one link type. A link without its target (no URL, no game id)
 * becomes a plain banner.
 */
class BannerLinkFactory(
    private val source: String,
    private val buttonPositiveText: String?,
    private val buttonNegativeText: String?
) {
    fun none(): VeldaVia = SimpleVeldaVia(source, buttonPositiveText, buttonNegativeText)

    fun external(targetUrl: String?): VeldaVia =
        targetUrl?.let { ExternalVeldaVia(source, it, buttonPositiveText, buttonNegativeText) } ?: none()

    fun navigateTo(widget: String): VeldaVia = WidgetVeldaVia(source, widget, buttonPositiveText, buttonNegativeText)

    fun game(gameId: Int?): VeldaVia =
        gameId?.let { GameVeldaVia(source, it, buttonPositiveText, buttonNegativeText) } ?: none()
}
