package cz.garrimex.hry.games.list

import Cd.A_2
import Cd.B_2
import Cd.b_2
import Cd.l_2
import Cd.p_2
import Cd.s_2
import Cd.t_2
import Cd.w_2
import app.games.api.GamesApi
import app.composite.AllGamePage
import app.composite.FilteredGamePage
import app.composite.GameCompositeEntity
import convert.BannerMapper
import convert.GameEntityMapper
import game.convert.GameMapper
import convert.VendorMapper
import cz.garrimex.hry.games.model.enums.GameCategory
import cz.garrimex.hry.games.model.requests.GameRequest
import cz.garrimex.hry.games.model.response.BannerResponse
import cz.garrimex.hry.games.model.response.VendorResponse
import games.db.BannerPresenter
import games.db.HomeScreenPresenter
import games.db.VendorPresenter
import app.games.BannerEntity
import app.games.BannerType2
import app.games.CurrentFiltersEntity
import app.games.GameWithFavourite
import app.games.MostPlayedCategoryEntity
import app.games.NewCategoryEntity
import app.games.VendorEntity
import app.games.list.Banner2
import app.games.list.Game
import app.games.list.GameItem
import app.games.list.VendorItem
import app.jackpot2.GameProvider
import user.UserRepository

class GameListRepository(
    private val gameApi: GamesApi,
    private val gameDao: HomeScreenPresenter,
    private val bannerDao: BannerPresenter,
    private val vendorDao: VendorPresenter,
    private val userRepository: UserRepository,
    private val itemConverter: GameEntityMapper,
    private val bannerEntityConverter: BannerMapper,
    private val entityConverter: GameMapper,
    private val vendorEntityConverter: VendorMapper
) {

    /**
     * Combines the game sync with the primary banner, secondary banner and vendor syncs.
     */
    fun syncAll(): b_2 {
        return syncGames().g(
            b_2.m(
                listOf(
                    syncPrimaryBanners().F(),
                    syncSecondaryBanners().F(),
                    syncVendors().F()
                )
            )
        )
    }

    /**
     * The stored game count is used as the offset, so with 80 games stored the request asks for 40
     * games starting at offset 80.
     */
    fun refreshGames(): b_2 {
        return gameDao.countGames().t { gameCount ->
            fetchGamePage(gameCount)
        }.v { response ->
            b_2.z {
                gameDao.presentWithCategories(response.composite, response.items)
            }
        }
    }

    /**
     * Every error, whatever its type, is answered by resetting the stored limit to
     * DEFAULT_PAGE_SIZE instead of presenting a page. syncAll is chained after both paths.
     */
    fun refreshFirstPage(): b_2 {
        return fetchGamePage(0).v { response ->
            b_2.z { gameDao.refreshAndPresent(response.composite, response.items) }
        }.H { error ->
            when (error) {
                else -> b_2.z { gameDao.setLimit(DEFAULT_PAGE_SIZE) }
            }
        }.g(syncAll())
    }

    /**
     * The offset for the filtered page comes from the favourites count, not the total game count.
     */
    fun refreshFiltered(filters: List<VendorItem>): b_2 {
        return gameDao.countFavourites().t { gameCount ->
            fetchFilteredGamePage(gameCount, filters)
        }.v { response ->
            b_2.z {
                gameDao.presentWithOtherCategories(response.composite, response.items)
            }
        }
    }

    /**
     * The vendor is looked up by the provider's apiName. Its id is stored as a single current
     * filter entry.
     */
    fun refreshVendor(provider: GameProvider): b_2 {
        return vendorDao.findVendorByName(provider.apiName).v { vendor ->
            b_2.z {
                vendorDao.presentVendorType1(listOf(CurrentFiltersEntity(vendor.id)))
            }
        }
    }

    fun deleteFilter(item: VendorItem): b_2 {
        return vendorDao.removeVendorById(item.id)
    }

    /**
     * A failed fetch is turned into an empty page at offset 0, which is then presented through
     * refreshAndPresentOther like a real response.
     */
    fun replaceFilters(filters: List<VendorItem>): b_2 {
        return fetchFilteredGamePage(0, filters)
            .E { error -> w_2.B(FilteredGamePage(entityConverter, emptyList(), 0)) }
            .v { response ->
                b_2.z {
                    gameDao.refreshAndPresentOther(response.composite, response.items)
                }
            }
    }

    /**
     * The count is only tested against zero; whatever passes is mapped to Unit, so callers get a
     * signal without the count.
     */
    fun observeGameCount(): l_2<Unit> {
        return gameDao.countGames().s { count ->
            count == 0
        }.n { Unit }
    }

    fun observePrimaryItems(): p_2<List<GameItem>> {
        return gameDao.loadRecent().t().l(gameTransformer())
    }

    fun observeSecondaryItems(): p_2<List<GameItem>> {
        return gameDao.loadPopular().t().l(gameTransformer())
    }

    fun observeFilteredGames(): p_2<List<Game>> {
        return gameDao.loadFavourites().t().l(itemConverter.categoryTransformer(GameCategory.FILTERED))
    }

    fun observeVendors(): p_2<List<VendorItem>> {
        return vendorDao.loadVendorsA().t().l(itemTransformer())
    }

    fun observeBanners(type: BannerType2): p_2<List<Banner2>> {
        return bannerDao.loadBanners(type).t().l(bannerTransformer())
    }

    fun observeAllGames(): p_2<List<Game>> {
        return gameDao.loadGames().t().l(itemConverter.categoryTransformer(GameCategory.ALL))
    }

    /**
     * Emits true only when the game, recent and popular counts are all zero, e.g. counts 0, 0, 3
     * give false.
     */
    fun observeSyncComplete(): w_2<Boolean> {
        return w_2.T(
            gameDao.countGames(),
            gameDao.countRecent(),
            gameDao.countPopular()
        ) { gameCount, newCount, popularCount -> gameCount == 0 && newCount == 0 && popularCount == 0 }
    }

    private fun syncVendors(): b_2 {
        return gameApi.fetchGameVendors().h(vendorTransformer()).v { vendorEntities ->
            b_2.z { vendorDao.presentVendorType3(vendorEntities) }
        }
    }

    private fun syncGames(): b_2 {
        return b_2.m(listOf(syncUserGames(), syncGuestGames()))
    }

    private fun syncPrimaryBanners(): b_2 {
        return gameApi.fetchPrimaryBanners()
            .n { wrapper -> wrapper.banners }
            // No banners were delivered, so the stored primary banners are reset
            .e { banners, error -> if (banners == null) bannerDao.prepareForType(BannerType2.PRIMARY) }
            .v()
            .h(bannerTransformer(BannerType2.PRIMARY))
            .v { bannerEntities ->
                b_2.z { bannerDao.showBanners(bannerEntities, BannerType2.PRIMARY) }
            }
    }

    private fun syncSecondaryBanners(): b_2 {
        return gameApi.fetchSecondaryBanners()
            .h(bannerTransformer(BannerType2.SECONDARY)).v { bannerEntities ->
                b_2.z { bannerDao.showBanners(bannerEntities, BannerType2.SECONDARY) }
            }
    }

    /**
     * New games need no user request and are stored with their secondary ordering rows.
     */
    private fun syncGuestGames(): b_2 {
        return gameApi.fetchNewGames()
            .h(entityConverter.gameListTransformer())
            .v { games ->
                b_2.z {
                    val secondaryItems = toSecondaryItems(games)
                    gameDao.refreshAndShowOther(games, secondaryItems)
                }
            }

    }

    /**
     * Most played games are fetched with the request built by userRepository.authRequest. The
     * result is stored with its primary ordering rows.
     */
    private fun syncUserGames(): b_2 {
        return userRepository.authRequest()
            .t(gameApi::fetchMostPlayedGames)
            .h(entityConverter.gameListTransformer())
            .v { games ->
                b_2.z {
                    val primaryItems = toPrimaryItems(games)
                    gameDao.refreshAndShow(games, primaryItems)
                }
            }

    }

    /**
     * Order is the index in the response list: the first game gets 0, the second 1, keeping the
     * server's ordering.
     */
    private fun toPrimaryItems(compositeEntity: GameCompositeEntity): List<MostPlayedCategoryEntity> {
        return compositeEntity.games.mapIndexed { order, game -> MostPlayedCategoryEntity(game.id, order) }
    }

    /**
     * Same indexing as toPrimaryItems, but stored as NewCategoryEntity rows.
     */
    private fun toSecondaryItems(compositeEntity: GameCompositeEntity): List<NewCategoryEntity> {
        return compositeEntity.games.mapIndexed { order, game -> NewCategoryEntity(game.id, order) }
    }

    /**
     * Filters are sent as vendor ids only. The page size is fixed at DEFAULT_PAGE_SIZE and the
     * offset is currentSize.
     */
    private fun fetchFilteredGamePage(
        currentSize: Int,
        filters: List<VendorItem>
    ): w_2<FilteredGamePage> {
        return gameApi
            .fetchAllGames(
                GameRequest(
                    limit = DEFAULT_PAGE_SIZE,
                    offset = currentSize,
                    vendors = filters.map(VendorItem::id)
                )
            )
            .C { response ->
                FilteredGamePage(entityConverter, response, currentSize)
            }

    }

    // The next page starts after the games that are already stored
    private fun fetchGamePage(currentSize: Int): w_2<AllGamePage> {
        return gameApi
            .fetchAllGames(
                GameRequest(
                    limit = DEFAULT_PAGE_SIZE,
                    offset = currentSize
                )
            )
            .C { response ->
                    AllGamePage(
                        entityConverter,
                        response,
                        currentSize
                    )
                }
    }

    private fun bannerTransformer(type: BannerType2): B_2<List<BannerResponse>, List<BannerEntity>> {
        return B_2 { upstream -> transformBanners(type, upstream) }
    }

    private fun vendorTransformer(): B_2<List<VendorResponse>, List<VendorEntity>> {
        return B_2 { upstream -> transformVendors(upstream) }
    }

    private fun transformBanners(
        type: BannerType2,
        upstream: w_2<List<BannerResponse>>
    ): A_2<List<BannerEntity>> {
        // Position is the banner's index in the response, so the first banner gets 0. The type is
        // passed to every mapped entity.
        return upstream.C { entities ->
            entities.mapIndexed { position, banner ->
                bannerEntityConverter.toBannerModel(banner, position, type)
            }
        }

    }

    private fun transformVendors(upstream: w_2<List<VendorResponse>>): A_2<List<VendorEntity>> {
        return upstream.C(vendorEntityConverter::mapVendors)
    }

    private fun gameTransformer(): t_2<List<GameWithFavourite>, List<GameItem>> {
        return t_2 { upstream -> transformGames(upstream) }
    }

    private fun bannerTransformer(): t_2<List<BannerEntity>, List<Banner2>> {
        return t_2 { upstream ->
            transformItems(
                upstream
            )
        }
    }

    private fun itemTransformer(): t_2<List<VendorEntity>, List<VendorItem>> {
        return t_2 { upstream -> transformFilters(upstream) }
    }

    private fun transformItems(upstream: p_2<List<BannerEntity>>): s_2<List<Banner2>> {
        return upstream.S { bannerEntities ->
            bannerEntities.map(bannerEntityConverter::toBannerUiModel)
        }
    }

    private fun transformGames(upstream: p_2<List<GameWithFavourite>>): s_2<List<GameItem>> {
        return upstream.S { gamesEntities -> gamesEntities.map(itemConverter::toLobbyModel) }
    }

    private fun transformFilters(upstream: p_2<List<VendorEntity>>): s_2<List<VendorItem>> {
        return upstream.S { vendors ->
            vendors.map(vendorEntityConverter::toVendorItem)
        }
    }

    companion object {
        /**
         * Used both as the request limit for every page and as the limit stored when the
         * first-page fetch fails.
         */
        private const val DEFAULT_PAGE_SIZE = 40
    }
}
