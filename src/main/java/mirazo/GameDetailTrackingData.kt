/*
 * Game detail screen data; unlike the other subclasses it supplies a real gameCode instead of the
 * base default.
 */
package mirazo

import cz.garrimex.hry.tracking.model.screen.GameMode
import cz.garrimex.hry.tracking.model.screen.ScreenType

data class GameDetailTrackingData(
    override val config: ScreenConfig,
    val gameMode: GameMode,
    override val gameCode: String,
    override val screenType: ScreenType = ScreenType.GAME_DETAIL,
    val gameAccessibility: String = "online"
) : MiraZoData()
