package cz.garrimex.hry.games.search

import Cd.b_2
import Cd.p_2
import Cd.w_2
import app.games.api.GamesApi
import app.composite.SearchGamePage
import game.convert.GameEntityMapper
import game.convert.GameMapper
import cz.garrimex.hry.games.model.enums.GameCategory
import cz.garrimex.hry.games.model.requests.GameRequest
import games.db.CategoryPresenter
import app.games.list.Game

/**
 * Searches games by text and keeps the results in the dao, mapped under the SEARCHED category.
 */
class GameSearchRepository(
    private val gameApi: GamesApi,
    private val gameDao: CategoryPresenter,
    private val itemConverter: GameEntityMapper,
    private val entityConverter: GameMapper
) {

    /**
     * Every result page is built with entityConverter and a fixed 0, whatever the search text.
     */
    private fun searchGames(text: String): w_2<SearchGamePage> =
        gameApi.fetchAllGames(GameRequest(searchText = text))
                .C { games ->
                    SearchGamePage(entityConverter, games, 0)
                }

    // Clears the stored results on failure, otherwise stores the fetched games and streams them back from the dao.
    fun search(phrase: String): p_2<List<Game>> =
            searchGames(phrase)
                    .n { gameDao.clearCategory() }
                    .v { page ->
                        b_2.z { gameDao.presentCategoryGames(page.composite, page.items) }
                    }
                    .i(gameDao.loadCategoryGames())
                    .l(itemConverter.categoryTransformer(GameCategory.SEARCHED))

}
