/*
 * Pairs a screen state with the game mode it applies to.
 */
package app.composite

import app.screenstate.ScreenState
import cz.garrimex.hry.tracking.model.screen.GameMode

data class GameDetailContent(val state: ScreenState, val gameMode: GameMode)
