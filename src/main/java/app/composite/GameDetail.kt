/*
 * Describes one game: names, orientation, optional split-screen background and its split-screen
 * items.
 */
package app.composite

import app.games.list.SplitScreenGameItem
import cz.garrimex.hry.games.model.enums.GameOrientation

data class GameDetail(
    private val id: Int,
    val name: String,
    val codeName: String,
    val orientation: GameOrientation,
    val splitScreenBackground: String?,
    val splitScreenGames: List<SplitScreenGameItem>
)
