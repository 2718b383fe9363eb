/*
 * Runs a text search against the games API, saves the resulting page through the dao, and then
 * streams the saved games back, converted for the searched category. The dao read is chained after
 * the save completes, so it never starts before the write is done. A failed fetch clears the
 * stored category, and the error still reaches the subscriber.
 */
package cz.garrimex.hry.games.search

import app.games.api.GamesApi
import app.composite.SearchGamePage
import game.convert.GameEntityMapper
import game.convert.GameMapper
import cz.garrimex.hry.games.model.enums.GameCategory
import cz.garrimex.hry.games.model.requests.GameRequest
import games.db.CategoryPresenter
import app.games.list.Game
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class GameSearchRepository(
    private val gameApi: GamesApi,
    private val gameDao: CategoryPresenter,
    private val itemConverter: GameEntityMapper,
    private val entityConverter: GameMapper
) {

    /**
     * Builds the request from the search text alone and wraps the fetched games into a page whose
     * last argument is fixed at 0.
     */
    private fun searchGames(text: String): Single<SearchGamePage> =
        gameApi.fetchAllGames(GameRequest(searchText = text))
                .map { games ->
                    SearchGamePage(entityConverter, games, 0)
                }

    // Clears the stored results on failure, otherwise stores the fetched games and streams them back from the dao.
    fun search(phrase: String): Observable<List<Game>> =
            searchGames(phrase)
                    .doOnError { gameDao.clearCategory() }
                    .flatMapCompletable { page ->
                        Completable.fromAction { gameDao.presentCategoryGames(page.composite, page.items) }
                    }
                    .andThen(gameDao.loadCategoryGames())
                    .compose(itemConverter.categoryTransformer(GameCategory.SEARCHED))

}
