/*
 * VeldaVia variant that adds a widget string to the shared banner fields.
 */
package bonus

data class WidgetVeldaVia(
    override val bannerUrl: String,
    val widget: String,
    override val buttonPositiveText: String?,
    override val buttonNegativeText: String?
): VeldaVia()
