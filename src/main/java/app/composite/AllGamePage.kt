/*
 * Converts one page of game responses with GameMapper and tags each mapped game with its list
 * position.
 */
package app.composite

import app.games.AllCategoryEntity
import cz.garrimex.hry.games.model.response.GameResponse
import game.convert.GameMapper

data class AllGamePage(
    private val gameEntityConverter: GameMapper,
    private val list: List<GameResponse>,
    private val offset: Int
) {
    val composite = gameEntityConverter.mapGameList(list)
    /**
     * Offset 20 numbers the games 20, 21, 22 onward.
     */
    val items = composite.games.mapIndexed { index, gameEntity ->
        AllCategoryEntity(gameEntity.id, index + offset)
    }
}
