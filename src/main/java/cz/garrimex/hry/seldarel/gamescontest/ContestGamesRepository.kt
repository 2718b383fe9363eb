/*
 * Serves contest games from the local store and falls back to the network when the store does not
 * hold the requested set. getContestGames takes the first store emission and compares its ids with
 * the request. A match streams straight from the database. A mismatch runs fetchFromApi, which
 * maps the response, writes it through presentComposite, and then continues with the same database
 * stream.
 */
package cz.garrimex.hry.seldarel.gamescontest

import app.games.api.GamesApi
import app.games.list.Game
import cz.garrimex.hry.games.model.enums.GameCategory
import games.db.CompositeGamesPresenter
import game.convert.GameEntityMapper
import game.convert.GameMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class ContestGamesRepository(
    private val api: GamesApi,
    private val dao: CompositeGamesPresenter,
    private val itemConverter: GameEntityMapper,
    private val entityConverter: GameMapper,
) {

    /**
     * andThen subscribes to the database stream only after every write has completed, so the
     * reload already sees the fetched rows.
     */
    private fun fetchFromApi(gameIds: List<Int>): Observable<List<Game>> {
        return api.fetchGamesByIds(gameIds)
            .map(entityConverter::mapGameList)
            .flatMapCompletable { gameComposite ->
                Completable.fromAction { dao.presentComposite(gameComposite) }
            }
            .andThen(loadFromDatabase(gameIds))
    }

    /**
     * Each emission is converted with the contest category applied, whichever path leads here.
     */
    private fun loadFromDatabase(gameIds: List<Int>): Observable<List<Game>> {
        return dao.loadGamesByIds(gameIds)
            .compose(itemConverter.categoryTransformer(GameCategory.CONTEST))
    }

    fun getContestGames(gameIds: List<Int>): Observable<List<Game>> {
        return dao.loadGamesByIds(gameIds)
                .firstOrError()
                .flatMapObservable { gamesWithFavourite ->
                    val contestGamesFromDb = gamesWithFavourite.map { gamesWithFavourite -> gamesWithFavourite.game.id }
                    // Order is ignored: a request of [3,1,2] against stored ids [1,2,3] counts as
                    // a match, while stored [1,2] triggers a fetch.
                    if (contestGamesFromDb.sorted() == gameIds.sorted()) {
                        loadFromDatabase(gameIds)
                    } else {
                        fetchFromApi(gameIds)
                    }
                }
    }
}
