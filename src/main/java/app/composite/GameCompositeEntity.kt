/*
 * Holds the mapped games alongside a separate list of split-screen games.
 */
package app.composite

import app.games.GameEntity
import app.games.SplitScreenGameEntity

data class GameCompositeEntity(
    val games: List<GameEntity>,
    val splitScreenGames: List<SplitScreenGameEntity>
)
