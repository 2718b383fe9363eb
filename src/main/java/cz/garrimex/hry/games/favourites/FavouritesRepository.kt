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

/**
 * Keeps favourites and recommended games in the local store in step with the games API.
 */
class FavouritesRepository(
        private val gameApi: GamesApi,
        private val favouriteInfoRepository: JackpotsRepository,
        private val favouritesDao: CategorizedGamesPresenter,
        private val itemConverter: GameEntityMapper,
        private val entityConverter: GameMapper,
        private val userRepository: UserRepository
) {
    /**
     * True only for a stored count above zero.
     */
    fun observeHasFavourites(): Cd.w_2<Boolean> {
        return favouritesDao.observeGameCount()
                .C(PositiveCountMapper)
    }

    fun syncFavourites(): Cd.b_2 {
        return userRepository.observeAuthRequest()
                .t(gameApi::fetchRecommendedGames)
                .h(entityConverter.gameListTransformer())
                .v { favourites ->
                    Cd.b_2.z {
                        // Each fetched game is stored with its index in the response, which keeps
                        // the server's order.
                        favouritesDao.presentCategorizedComposite(favourites, indexEntities(favourites))
                    }
                }
    }

    fun observeFavourites(): Cd.p_2<List<Game>> {
        return favouritesDao.loadGames()
                .t()
                .l(itemConverter.categoryTransformer(GameCategory.FAVOURITE))
    }

    fun observeRecommended(): Cd.p_2<List<Game>> {
        return favouritesDao.loadFavouriteGames()
                .t()
                .l(itemConverter.categoryTransformer(GameCategory.RECOMMENDED))
    }

    /**
     * The condition is at least 6 stored favourite entries while favouriteInfoRepository reports
     * the limit as not reached. The list itself is reduced to Unit.
     */
    fun observeLimitReached(): Cd.l_2<Unit> {
        return favouritesDao.observeFavouriteCategories()
                .s { it.size >= 6 && !favouriteInfoRepository.isLimitReached() }
                .n(DiscardListMapper)
    }

    private fun indexEntities(compositeEntity: GameCompositeEntity): List<RecommendedCategoryEntity> {
        return compositeEntity.games
                .mapIndexed { index, gameEntity ->
                    RecommendedCategoryEntity(gameEntity.id, index)
                }
    }

    /**
     * Positions are saved as they are on each Game, so callers must renumber first, as
     * FavouritesReorderCallback does.
     */
    fun saveFavourites(favouriteItems: List<Game>): Cd.b_2 {
        val entities = favouriteItems
                .map { FavouriteCategoryEntity(it.id, it.positionInCategory) }
                .toTypedArray()

        return favouritesDao.saveCategories(*entities)
    }

    private object PositiveCountMapper : Fd.j_2<Int, Boolean> {
        override fun apply(count: Int) = count > 0
    }

    private object DiscardListMapper : Fd.j_2<List<FavouriteCategoryEntity>, Unit> {
        override fun apply(t: List<FavouriteCategoryEntity>) = Unit
    }
}
