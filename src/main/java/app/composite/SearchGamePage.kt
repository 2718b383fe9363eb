/*
 * Converts a page of search results with GameMapper and tags each mapped game id with its
 * position.
 */
package app.composite

import app.games.SearchCategoryEntity
import cz.garrimex.hry.games.model.response.GameResponse
import game.convert.GameMapper

data class SearchGamePage(
    private val gameEntityConverter: GameMapper,
    private val list: List<GameResponse>,
    private val offset: Int
) {
    val composite = gameEntityConverter.mapGameList(list)
    /**
     * Numbering continues from offset, so page two with offset 10 starts at 10.
     */
    val items = composite.games.mapIndexed { index, gameEntity ->
        SearchCategoryEntity(gameEntity.id, index + offset)
    }
}
