/*
 * Moves game, banner and vendor data from GamesApi into the local presenters and publishes the
 * stored data back out as UI models. On the write side, each request goes through a mapper and is
 * then stored in a Completable action on gameDao, bannerDao or vendorDao. Paged requests use the
 * count of rows already stored as their offset. syncAll runs the games sync first, and the banner
 * and vendor syncs only after it. On the read side, each observe method takes a stored list, drops
 * consecutive equal lists and maps every element through the matching converter.
 */
package cz.garrimex.hry.games.list

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import app.games.api.GamesApi
import app.composite.AllGamePage
import app.composite.FilteredGamePage
import app.composite.GameCompositeEntity
import game.convert.BannerMapper
import game.convert.GameEntityMapper
import game.convert.GameMapper
import game.convert.VendorMapper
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
import app.user.UserRepository

/**
 * Holds no mutable state of its own, so all ordering between writes and reads comes from the Rx
 * chains and the presenters.
 */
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
     * If the games sync fails, the error reaches the caller and no banner or vendor sync runs.
     * After that, each of the three later syncs runs in turn, and a failure in one is swallowed so
     * the next one still runs.
     */
    fun syncAll(): Completable {
        return syncGames().andThen(
            Completable.concat(
                listOf(
                    syncPrimaryBanners().onErrorComplete(),
                    syncSecondaryBanners().onErrorComplete(),
                    syncVendors().onErrorComplete()
                )
            )
        )
    }

    /**
     * The stored game count is the offset, so with 80 games stored the request asks for 40 games
     * starting at 80. The resulting page's composite and items are passed together to
     * presentWithCategories.
     */
    fun refreshGames(): Completable {
        return gameDao.countGames().flatMap { gameCount ->
            fetchGamePage(gameCount)
        }.flatMapCompletable { response ->
            Completable.fromAction {
                gameDao.presentWithCategories(response.composite, response.items)
            }
        }
    }

    /**
     * Always asks for offset 0. A failure in the fetch or in the store call is replaced by setting
     * the limit to DEFAULT_PAGE_SIZE, and syncAll then runs in both cases. Only a games sync error
     * inside syncAll can still fail the chain.
     */
    fun refreshFirstPage(): Completable {
        return fetchGamePage(0).flatMapCompletable { response ->
            Completable.fromAction { gameDao.refreshAndPresent(response.composite, response.items) }
        }.onErrorResumeNext { error ->
            when (error) {
                else -> Completable.fromAction { gameDao.setLimit(DEFAULT_PAGE_SIZE) }
            }
        }.andThen(syncAll())
    }

    /**
     * Takes its offset from countFavourites rather than countGames, and sends the ids of the given
     * vendors as the filter.
     */
    fun refreshFiltered(filters: List<VendorItem>): Completable {
        return gameDao.countFavourites().flatMap { gameCount ->
            fetchFilteredGamePage(gameCount, filters)
        }.flatMapCompletable { response ->
            Completable.fromAction {
                gameDao.presentWithOtherCategories(response.composite, response.items)
            }
        }
    }

    /**
     * Looks up the stored vendor by the provider's apiName and stores a one-element list holding a
     * CurrentFiltersEntity for that vendor's id.
     */
    fun refreshVendor(provider: GameProvider): Completable {
        return vendorDao.findVendorByName(provider.apiName).flatMapCompletable { vendor ->
            Completable.fromAction {
                vendorDao.presentVendorType1(listOf(CurrentFiltersEntity(vendor.id)))
            }
        }
    }

    fun deleteFilter(item: VendorItem): Completable {
        return vendorDao.removeVendorById(item.id)
    }

    /**
     * Fetches from offset 0. If the request fails, an empty FilteredGamePage with offset 0 is
     * built instead and passed to refreshAndPresentOther, so the caller gets no error from the
     * fetch.
     */
    fun replaceFilters(filters: List<VendorItem>): Completable {
        return fetchFilteredGamePage(0, filters)
            .onErrorResumeNext { error -> Single.just(FilteredGamePage(entityConverter, emptyList(), 0)) }
            .flatMapCompletable { response ->
                Completable.fromAction {
                    gameDao.refreshAndPresentOther(response.composite, response.items)
                }
            }
    }

    /**
     * Emits Unit only when the stored game count is 0. Any other count completes empty.
     */
    fun observeGameCount(): Maybe<Unit> {
        return gameDao.countGames().filter { count ->
            count == 0
        }.map { Unit }
    }

    /**
     * distinctUntilChanged passes a list on only when it differs from the previous one. The same
     * applies to every observe method below.
     */
    fun observePrimaryItems(): Observable<List<GameItem>> {
        return gameDao.loadRecent().distinctUntilChanged().compose(gameTransformer())
    }

    fun observeSecondaryItems(): Observable<List<GameItem>> {
        return gameDao.loadPopular().distinctUntilChanged().compose(gameTransformer())
    }

    fun observeFilteredGames(): Observable<List<Game>> {
        return gameDao.loadFavourites().distinctUntilChanged().compose(itemConverter.categoryTransformer(GameCategory.FILTERED))
    }

    fun observeVendors(): Observable<List<VendorItem>> {
        return vendorDao.loadVendorsA().distinctUntilChanged().compose(itemTransformer())
    }

    fun observeBanners(type: BannerType2): Observable<List<Banner2>> {
        return bannerDao.loadBanners(type).distinctUntilChanged().compose(bannerTransformer())
    }

    fun observeAllGames(): Observable<List<Game>> {
        return gameDao.loadGames().distinctUntilChanged().compose(itemConverter.categoryTransformer(GameCategory.ALL))
    }

    /**
     * True only when all three counts are zero. For example, counts of 0, 0 and 3 give false.
     */
    fun observeSyncComplete(): Single<Boolean> {
        return Single.zip(
            gameDao.countGames(),
            gameDao.countRecent(),
            gameDao.countPopular()
        ) { gameCount, newCount, popularCount -> gameCount == 0 && newCount == 0 && popularCount == 0 }
    }

    /**
     * The API's vendor list is converted in one mapVendors call and stored with
     * presentVendorType3.
     */
    private fun syncVendors(): Completable {
        return gameApi.fetchGameVendors().compose(vendorTransformer()).flatMapCompletable { vendorEntities ->
            Completable.fromAction { vendorDao.presentVendorType3(vendorEntities) }
        }
    }

    /**
     * Runs the user sync before the guest sync. Concat stops at the first error, so a failed user
     * sync skips the guest sync.
     */
    private fun syncGames(): Completable {
        return Completable.concat(listOf(syncUserGames(), syncGuestGames()))
    }

    /**
     * fetchPrimaryBanners is a Maybe here. On an error the banners in doOnEvent are also null, so
     * the reset runs then as well. An empty result becomes an error at toSingle, so showBanners is
     * not reached, and syncAll's onErrorComplete absorbs that error.
     */
    private fun syncPrimaryBanners(): Completable {
        return gameApi.fetchPrimaryBanners()
            .map { wrapper -> wrapper.banners }
            // No banners were delivered, so the stored primary banners are reset
            .doOnEvent { banners, error -> if (banners == null) bannerDao.prepareForType(BannerType2.PRIMARY) }
            .toSingle()
            .compose(bannerTransformer(BannerType2.PRIMARY))
            .flatMapCompletable { bannerEntities ->
                Completable.fromAction { bannerDao.showBanners(bannerEntities, BannerType2.PRIMARY) }
            }
    }

    /**
     * Has no reset step: the converted banners go straight to showBanners with the SECONDARY type.
     */
    private fun syncSecondaryBanners(): Completable {
        return gameApi.fetchSecondaryBanners()
            .compose(bannerTransformer(BannerType2.SECONDARY)).flatMapCompletable { bannerEntities ->
                Completable.fromAction { bannerDao.showBanners(bannerEntities, BannerType2.SECONDARY) }
            }
    }

    /**
     * Each new game's list position becomes its order in the new category. The games and their
     * order rows are stored together in one action.
     */
    private fun syncGuestGames(): Completable {
        return gameApi.fetchNewGames()
            .compose(entityConverter.gameListTransformer())
            .flatMapCompletable { games ->
                Completable.fromAction {
                    val secondaryItems = toSecondaryItems(games)
                    gameDao.refreshAndShowOther(games, secondaryItems)
                }
            }

    }

    /**
     * Gets the auth request first and passes it to fetchMostPlayedGames, so an auth failure ends
     * this sync before any request for games.
     */
    private fun syncUserGames(): Completable {
        return userRepository.getAuthRequest()
            .flatMap(gameApi::fetchMostPlayedGames)
            .compose(entityConverter.gameListTransformer())
            .flatMapCompletable { games ->
                Completable.fromAction {
                    val primaryItems = toPrimaryItems(games)
                    gameDao.refreshAndShow(games, primaryItems)
                }
            }

    }

    /**
     * The order is the zero-based list index, so games [a, b, c] become (a, 0), (b, 1) and (c, 2).
     */
    private fun toPrimaryItems(compositeEntity: GameCompositeEntity): List<MostPlayedCategoryEntity> {
        return compositeEntity.games.mapIndexed { order, game -> MostPlayedCategoryEntity(game.id, order) }
    }

    private fun toSecondaryItems(compositeEntity: GameCompositeEntity): List<NewCategoryEntity> {
        return compositeEntity.games.mapIndexed { order, game -> NewCategoryEntity(game.id, order) }
    }

    /**
     * Sends the selected vendor ids with the offset, and gives currentSize to FilteredGamePage as
     * well as to the request.
     */
    private fun fetchFilteredGamePage(
        currentSize: Int,
        filters: List<VendorItem>
    ): Single<FilteredGamePage> {
        return gameApi
            .fetchAllGames(
                GameRequest(
                    limit = DEFAULT_PAGE_SIZE,
                    offset = currentSize,
                    vendors = filters.map(VendorItem::id)
                )
            )
            .map { response ->
                FilteredGamePage(entityConverter, response, currentSize)
            }

    }

    // The next page starts after the games that are already stored
    private fun fetchGamePage(currentSize: Int): Single<AllGamePage> {
        // currentSize is also handed to AllGamePage together with the converter and the raw
        // response.
        return gameApi
            .fetchAllGames(
                GameRequest(
                    limit = DEFAULT_PAGE_SIZE,
                    offset = currentSize
                )
            )
            .map { response ->
                    AllGamePage(
                        entityConverter,
                        response,
                        currentSize
                    )
                }
    }

    /**
     * This overload converts API responses into stored entities for one banner type. The
     * no-argument overload further down converts stored entities into UI models.
     */
    private fun bannerTransformer(type: BannerType2): SingleTransformer<List<BannerResponse>, List<BannerEntity>> {
        return SingleTransformer { upstream -> transformBanners(type, upstream) }
    }

    private fun vendorTransformer(): SingleTransformer<List<VendorResponse>, List<VendorEntity>> {
        return SingleTransformer { upstream -> transformVendors(upstream) }
    }

    private fun transformBanners(
        type: BannerType2,
        upstream: Single<List<BannerResponse>>
    ): SingleSource<List<BannerEntity>> {
        // Each banner gets its list index as its position, so the third banner in the response is
        // stored at position 2.
        return upstream.map { entities ->
            entities.mapIndexed { position, banner ->
                bannerEntityConverter.toBannerModel(banner, position, type)
            }
        }

    }

    private fun transformVendors(upstream: Single<List<VendorResponse>>): SingleSource<List<VendorEntity>> {
        // The whole response list goes to mapVendors in a single call rather than element by
        // element.
        return upstream.map(vendorEntityConverter::mapVendors)
    }

    private fun gameTransformer(): ObservableTransformer<List<GameWithFavourite>, List<GameItem>> {
        return ObservableTransformer { upstream -> transformGames(upstream) }
    }

    /**
     * Used by observeBanners to turn stored BannerEntity lists into Banner2 lists.
     */
    private fun bannerTransformer(): ObservableTransformer<List<BannerEntity>, List<Banner2>> {
        return ObservableTransformer { upstream ->
            transformItems(
                upstream
            )
        }
    }

    private fun itemTransformer(): ObservableTransformer<List<VendorEntity>, List<VendorItem>> {
        return ObservableTransformer { upstream -> transformFilters(upstream) }
    }

    private fun transformItems(upstream: Observable<List<BannerEntity>>): ObservableSource<List<Banner2>> {
        return upstream.map { bannerEntities ->
            bannerEntities.map(bannerEntityConverter::toBannerUiModel)
        }
    }

    private fun transformGames(upstream: Observable<List<GameWithFavourite>>): ObservableSource<List<GameItem>> {
        // Each stored GameWithFavourite is converted separately with toLobbyModel, and the list
        // keeps its order.
        return upstream.map { gamesEntities -> gamesEntities.map(itemConverter::toLobbyModel) }
    }

    private fun transformFilters(upstream: Observable<List<VendorEntity>>): ObservableSource<List<VendorItem>> {
        // Converts each stored vendor separately with toVendorItem, and the list keeps its order.
        return upstream.map { vendors ->
            vendors.map(vendorEntityConverter::toVendorItem)
        }
    }

    companion object {
        /**
         * Used as the limit for every page request and as the fallback limit set when
         * refreshFirstPage fails.
         */
        private const val DEFAULT_PAGE_SIZE = 40
    }
}
