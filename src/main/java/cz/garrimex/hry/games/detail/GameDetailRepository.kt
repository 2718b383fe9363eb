/*
 * Supplies a game's detail model with the local database as the primary source. A network fetch is
 * used only as a fallback, and the fetched game is stored before the model is built.
 */
package cz.garrimex.hry.games.detail

import app.games.api.GamesApi
import app.composite.GameDetail
import game.convert.GameEntityMapper
import game.convert.GameMapper
import games.db.GameDetailPresenter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class GameDetailRepository(
    private val gameDetailDao: GameDetailPresenter,
    private val gameEntityConverter: GameMapper,
    private val gameWithAttributesConverter: GameEntityMapper,
    private val gameApi: GamesApi
) {
    // Reads the game from the database; if it is missing, fetches it from the API, stores it and reads it back.
    fun loadGameDetail(gameId: Int): Single<GameDetail> {
        // The chain is Maybe-based, so an empty database read falls into switchIfEmpty. If even
        // the read after storing is empty, toSingle fails with NoSuchElementException.
        return gameDetailDao.loadGame(gameId)
            .map { gameWithAttributesConverter.toDetailModel(it) }
            .switchIfEmpty(
                gameApi.fetchGame(gameId)
                    .map { listOf(it) }
                    .map { gameEntityConverter.mapGameList(it) }
                    .flatMapCompletable { game ->
                        Completable.fromAction {
                            gameDetailDao.presentComposite(game)
                        }
                    }
                    .andThen(gameDetailDao.loadGame(gameId))
                    .map {
                        gameWithAttributesConverter.toDetailModel(it)
                    }
            )
            .toSingle()
    }
}
