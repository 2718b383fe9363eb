/*
 * Converts a filtered page of game responses with GameMapper and tags each mapped game id with its
 * position.
 */
package app.composite

import app.games.FilteredCategoryEntity
import cz.garrimex.hry.games.model.response.GameResponse
import game.convert.GameMapper

data class FilteredGamePage(
    private val gameEntityConverter: GameMapper,
    private val list: List<GameResponse>,
    private val offset: Int
) {
    val composite = gameEntityConverter.mapGameList(list)
    /**
     * Positions start at offset, so offset 0 gives 0, 1, 2.
     */
    val items = composite.games.mapIndexed { index, gameEntity ->
        FilteredCategoryEntity(gameEntity.id, index + offset)
    }
}
