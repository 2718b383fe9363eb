/*
 * Sealed base for tracked screen data; gameCode defaults unless overridden.
 */
package mirazo

import cz.garrimex.hry.tracking.model.screen.ScreenType

sealed class MiraZoData {
    abstract val config: ScreenConfig
    abstract val screenType: ScreenType
    open val gameCode: String = "no_game"
}
