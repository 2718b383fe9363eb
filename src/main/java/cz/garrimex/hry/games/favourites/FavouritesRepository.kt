/*
 * Reads and writes the locally stored favourite and recommended games and refreshes them from the
 * server. syncFavourites fetches the recommended games for the current auth request and converts
 * them. It hands the converted games, together with their list indices, to favouritesDao in one
 * action. The observe methods expose the stored lists as Game models tagged with a category, and
 * saveFavourites writes ids with their positions back. favouriteInfoRepository is read only for
 * the limit notice check.
 */
package cz.garrimex.hry.games.favourites

import app.composite.GameCompositeEntity
import app.games.FavouriteCategoryEntity
import app.games.RecommendedCategoryEntity
import app.games.api.GamesApi
import app.games.list.Game
import app.user.UserRepository
import cz.garrimex.hry.games.model.enums.GameCategory
import game.convert.GameEntityMapper
import game.convert.GameMapper
import games.db.CategorizedGamesPresenter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FavouritesRepository(
        private val gameApi: GamesApi,
        private val favouriteInfoRepository: FavouriteInfoPrefs,
        private val favouritesDao: CategorizedGamesPresenter,
        private val itemConverter: GameEntityMapper,
        private val entityConverter: GameMapper,
        private val userRepository: UserRepository
) {
    /**
     * A count of 0 gives false; a count of 3 gives true.
     */
    fun observeHasFavourites(): Single<Boolean> {
        return favouritesDao.observeGameCount()
                .map(PositiveCountMapper)
    }

    /**
     * Nothing is fetched until the Completable is subscribed. A failure of the auth request, the
     * fetch, the conversion or the store ends it with an error.
     */
    fun syncFavourites(): Completable {
        return userRepository.getAuthRequest()
                .flatMap(gameApi::fetchRecommendedGames)
                .compose(entityConverter.gameListTransformer())
                .flatMapCompletable { favourites ->
                    Completable.fromAction {
                        // The composite and its index entities are handed over together in a
                        // single call.
                        favouritesDao.presentCategorizedComposite(favourites, indexEntities(favourites))
                    }
                }
    }

    fun observeFavourites(): Observable<List<Game>> {
        // distinctUntilChanged drops an emission equal to the previous one, so an unchanged list
        // is not passed through the converter again.
        return favouritesDao.loadGames()
                .distinctUntilChanged()
                .compose(itemConverter.categoryTransformer(GameCategory.FAVOURITE))
    }

    fun observeRecommended(): Observable<List<Game>> {
        return favouritesDao.loadFavouriteGames()
                .distinctUntilChanged()
                .compose(itemConverter.categoryTransformer(GameCategory.RECOMMENDED))
    }

    /**
     * The condition is at least 6 stored favourite entries while favouriteInfoRepository reports
     * the limit notice as not shown yet. The list itself is reduced to Unit.
     */
    fun observeLimitReached(): Maybe<Unit> {
        return favouritesDao.loadFavourites()
                .filter { it.size >= 6 && !favouriteInfoRepository.isInfoShown }
                .map(DiscardListMapper)
    }

    /**
     * Each position is the game's index in the response list, so the third game gets 2. An empty
     * list gives no entities.
     */
    private fun indexEntities(compositeEntity: GameCompositeEntity): List<RecommendedCategoryEntity> {
        return compositeEntity.games
                .mapIndexed { index, gameEntity ->
                    RecommendedCategoryEntity(gameEntity.id, index)
                }
    }

    fun saveFavourites(favouriteItems: List<Game>): Completable {
        // Each game's id is stored with its positionInCategory exactly as given, so positions must
        // already be set. Nothing is written until the Completable is subscribed.
        val entities = favouriteItems
                .map { FavouriteCategoryEntity(it.id, it.positionInCategory) }
                .toTypedArray()

        return favouritesDao.addFavourites(*entities)
    }

    private object PositiveCountMapper : Function<Int, Boolean> {
        override fun apply(count: Int) = count > 0
    }

    private object DiscardListMapper : Function<List<FavouriteCategoryEntity>, Unit> {
        override fun apply(t: List<FavouriteCategoryEntity>) = Unit
    }
}
