/*
 * Builds the games lobby as one flat list of items and turns the adapter's clicks and page changes
 * into one-shot LiveData events. Most repository streams meet in observeGameItems through a single
 * combineLatest, and GameSectionsCombiner orders the result into sections. bindStreams publishes
 * that list to gameItems and keeps the ticking primary-banner position in step with it.
 * loadingSubject, pageIndexSubject and pagedGamesSubject are shared state that several streams
 * both write and read. Loads, filter changes and paging run as Completables whose start and end
 * toggle the loading item at the bottom of the list.
 */
package cz.garrimex.hry.games.list

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.composite.BannersAndFilters
import app.composite.DiffItem
import app.composite.GameEntityBase
import app.games.BannerType2
import app.games.header.AmountValue
import app.games.list.AmountViewModel
import app.games.list.Banner2
import app.games.list.BannerPosition
import app.games.list.FilterSelection
import app.games.list.GameCarousel
import app.games.list.GameInfo
import app.games.list.Game
import app.games.list.GameItem
import app.games.list.LoadingItem
import app.games.list.PelbeNoCarousel
import app.games.list.PrimaryBannerItem
import app.games.list.PrimaryBannersItem
import app.games.list.VeldaViaItem
import app.games.list.VendorItem
import app.handlers.JackpotPoller
import app.handlers.PollingControl
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import app.rx.RxViewModel
import app.screenstate.DialogErrorState
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder
import app.screenstate.toScreenState
import app.user.UserRepository
import apilogs.PlainLogRepository
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.hry.games.adapter.GameClickListener
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.filter.FilterRepository
import cz.garrimex.hry.games.model.enums.CarouselType
import cz.garrimex.hry.settings.MarketingPromptRepository
import events.Event
import feature.home.ErrorStateViewModel
import feature.home.FavouriteToggleRepository
import hostpage.gamelist.PagingScrollListener
import hostpage.gamelist.StateProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import jackpot.PelbeNoRepository
import reports.ErrorReporter
import reports.ThrottledErrorReporter
import shared.Configurations
import telvalio.ActiveBonusRepository

/**
 * The games lobby. Besides the interfaces named here it takes the clicks and page changes of
 * GamesAdapter: its GameClickListener (onGameClicked, onGameToggled, onShowAllClicked,
 * onFilterClicked, onEmptyAction for the loyalty-points page, onItemClick for a banner), its
 * PageChangeListener (onPageSelected, onTabPageChanged) and its VeldaViaClickListener
 * (onBannerPrimaryClick opens the bonus offers, onBannerSecondaryClick closes the banner).
 */
class GameListViewModel(
    private val gameRepository: GameListRepository,
    private val toggleFavouriteRepository: FavouriteToggleRepository,
    private val filterRepository: FilterRepository,
    private val jackpotsRepository: PelbeNoRepository,
    private val userRepository: UserRepository,
    private val configurations: Configurations,
    private val gdprRepository: MarketingPromptRepository,
    private val apiLogger: PlainLogRepository,
    private val primaryBannerController: PositionTicker,
    private val veldaViaRepository: ActiveBonusRepository,
    private val jackpotFetcher: JackpotPoller,
) : RxViewModel(), ScreenHost, ErrorReporter, StateProvider, PollingControl,
    PagingScrollListener.PagingController, GameClickListener, GamesAdapter.GameClickListener,
    GamesAdapter.PageChangeListener, GamesAdapter.VeldaViaClickListener {

    /**
     * Every ErrorReporter call of this class goes through this reporter, and its events LiveData
     * is exposed as this class's own events.
     */
    private val errorReporter = ThrottledErrorReporter(apiLogger)

    override val events: MutableLiveData<Event<Reason>> get() = errorReporter.events

    override fun onGenericError(reason: Reason) {
        errorReporter.onGenericError(reason)
    }

    override fun onNetworkError(reason: Reason) {
        errorReporter.onNetworkError(reason)
    }

    /**
     * NamedState serves as the normal content state; error paths replace it and successful loads
     * set it back.
     */
    override val stateHolder = ScreenStateHolder(NamedState())

    val errorEvents = MutableLiveData<Event<Throwable>>()

    val finishEvents = MutableLiveData<Unit>()
    val navigationIdEvents = MutableLiveData<Event<Int>>()
    val urlEvents = MutableLiveData<Event<String>>()
    val loginRequestEvents = MutableLiveData<Event<Unit>>()
    val screenEvents = MutableLiveData<Event<String>>()
    val retryEvents = MutableLiveData<Event<Unit>>()
    private val gameItemsSource = MutableLiveData<List<DiffItem>>()
    /**
     * Observers are not notified when a list equal to the previous one is set again.
     */
    val gameItems: LiveData<List<DiffItem>> = gameItemsSource.distinctUntilChanged()
    val filterChips = MutableLiveData<List<Jackpot>>()
    private val loadingVisible = MutableLiveData(true)

    val selectedFilters = MutableLiveData<List<VendorItem>>()
    val filterState = FilterVisibilityLiveData(selectedFilters, loadingVisible)
    val scrollEvents = MutableLiveData<Event<Int>>()
    val gdprEvents = MutableLiveData<Event<Unit>>()
    val favouriteToggleEvents = MutableLiveData<Event<GameInfo>>()
    val bannerClickEvents = MutableLiveData<Event<Banner2>>()
    val calverioEvents = MutableLiveData<Event<Unit>>()
    private val contentState = MutableLiveData<BannersAndFilters>()
    /**
     * Derived from the screen state and the banners and filters taken from the latest item list,
     * so it changes when either one does.
     */
    val screenState: MutableLiveData<GameEntityBase> =
        ListContentLiveData(stateHolder.state, contentState)

    val pagingLoadingVisible = MutableLiveData<Boolean>()
    val accountEvents = MutableLiveData<Event<Unit>>()

    /**
     * Kept only in memory for StateProvider, so it lasts only as long as this view model.
     */
    private var savedState: Parcelable? = null
    /**
     * Set once a filter change has been applied, and cleared only when the filtered header shows
     * up in a published list, so the scroll happens once per change.
     */
    private var awaitingFilterScroll = false
    val errorHandler = ErrorStateViewModel()
    /**
     * Holds the jackpot carousel, or nothing, and starts empty so that observeGameItems can emit
     * before any jackpots arrive.
     */
    private val pagedGamesSubject = BehaviorSubject.createDefault(emptyList<DiffItem>())
    /**
     * Starts at page 0, so the jackpot carousel can be built before the user swipes.
     */
    private val pageIndexSubject = BehaviorSubject.createDefault(0)
    /**
     * True while a load, a filter change or a page load runs; it drives both the loading item and
     * isLoading.
     */
    private val loadingSubject = BehaviorSubject.createDefault(false)

    /**
     * Properties are initialised in declaration order, so this block must stay below the subjects
     * it subscribes through.
     */
    init {
        bindStreams()
        observeFilterChips()
    }

    override fun getSavedState(): Parcelable? = savedState

    override fun saveState(parcelable: Parcelable) {
        savedState = parcelable
    }

    private fun updateBannerState() {
        if (hasEnabledPrimaryBanner()) primaryBannerController.dispose()
        else primaryBannerController.startTimer()
    }

    override fun onHidden() = jackpotFetcher.onHidden()

    override fun onShown() = jackpotFetcher.onShown()

    override fun onTabPageChanged(position: Int) {
        primaryBannerController.setPosition(position)
        primaryBannerController.dispose()
        updateBannerState()
    }

    /** Selects the page of the jackpot carousel. */
    override fun onPageSelected(position: Int) {
        // Feeds the jackpot stream in bindStreams, which rebuilds the carousel with this page.
        pageIndexSubject.onNext(position)
    }

    // Inserts a secondary banner after every configured number of games
    private fun combineWithBanners(gamesStream: Observable<List<Game>>): Observable<List<DiffItem>> {
        val bannersStream = gameRepository.observeBanners(BannerType2.SECONDARY)
        // Each banner goes in after the ones before it, so the formula leaves spacing games
        // between banners: with spacing 3, banner 0 goes to index 3 and banner 1 to index 7,
        // giving g0 g1 g2 B0 g3 g4 g5 B1. A slot at or past the end of the list is skipped, and so
        // is every later slot, because the positions only grow. With spacing 0 the banners fill
        // indices 0, 1, 2 and so on, ahead of the games.
        return Observable.combineLatest(
            gamesStream,
            bannersStream
        ) { games, banners ->
            val result = games.toMutableList<DiffItem>()
            banners.forEachIndexed { index, banner ->
                val pos = (configurations.secondaryBannerSpacing() + 1) * (index + 1) - 1
                if (result.size > pos) result.add(pos, banner)
            }
            result
        }
    }

    /**
     * The ALL header is added only when there is at least one game or banner.
     */
    private fun observeInitialGameItems(): Observable<List<DiffItem>> =
        combineWithBanners(gameRepository.observeAllGames()).map(AllGamesFilterMapper::prependAllFilter)

    private fun observeBonusBanners(): Observable<List<VeldaViaItem>> =
        veldaViaRepository.observeBannerVisibility().map(VeldaViaTypeMapper::toBonusTypes)

    private fun observePoints(): Observable<List<Int>> =
        userRepository.observeFlagIds().map(PointsClamper::clampPoints).distinctUntilChanged()

    private fun observeLoadingItems(): Observable<List<LoadingItem>> =
        loadingSubject.map(LoadingItemsMapper::toLoadingItems)

    /**
     * Points arrive capped at five, so the check for 5 also covers higher raw values. The points
     * page, when there are points, always comes first, ahead of the banners.
     */
    private fun observePrimaryBanners(): Observable<List<PrimaryBannersItem>> =
        Observable.combineLatest(
            gameRepository.observeBanners(BannerType2.PRIMARY),
            observePoints()
        ) { banners, iterations ->
            val currentIterations = iterations.firstOrNull()
            // Reaching the maximum of five points moves the carousel back to its first page
            if (currentIterations == 5) primaryBannerController.setPosition(0)
            buildList<PrimaryBannerItem> {
                if (currentIterations != null) add(BannerPosition(currentIterations))
                addAll(banners)
            }
        }.let { stream ->
            Observable.combineLatest(
                stream,
                primaryBannerController.observePosition(),
                PrimaryBannerPicker::pickBanner
            )
        }

    /**
     * Reads the saved vendors only once. With none it refreshes the full game list, otherwise only
     * the filtered games.
     */
    private fun syncFilters(): Completable =
        gameRepository.observeVendors()
            .firstOrError()
            .flatMapCompletable { categories ->
                if (categories.isEmpty()) gameRepository.refreshGames()
                else gameRepository.refreshFiltered(categories)
            }

    private fun observeFilteredGames(categories: List<VendorItem>): Observable<List<DiffItem>> =
        combineWithBanners(gameRepository.observeFilteredGames()).map(FilteredGamesMapper(categories)::filterGames)

    /**
     * switchMap drops the previous section stream whenever the vendors change. Filters are pushed
     * to the repository first, and the filtered list is observed only after that completes, with
     * the scroll flag set at that point. An empty vendor list falls back to the full list.
     */
    private fun observeFilteredSection(): Observable<List<DiffItem>> =
        gameRepository.observeVendors().switchMap { categories ->
            selectedFilters.postValue(categories)
            if (categories.isEmpty()) observeInitialGameItems()
            else applyFilters(categories)
                .doOnComplete { awaitingFilterScroll = true }
                .andThen(observeFilteredGames(categories))
        }

    /**
     * combineLatest emits only after every source has emitted once; the three subjects have
     * default values, so only the repository streams can hold back the first list. The argument
     * order must match the parameters of combineSections.
     */
    private fun observeGameItems(): Observable<List<DiffItem>> =
        Observable.combineLatest(
            userRepository.observeLoggedIn(),
            gameRepository.observePrimaryItems(),
            gameRepository.observeSecondaryItems(),
            pagedGamesSubject.observeOn(Schedulers.io()),
            observePrimaryBanners(),
            observeFilteredSection(),
            observeLoadingItems(),
            observeBonusBanners(),
            GameSectionsCombiner::combineSections,
        )

    private fun bindStreams() {

        // onGameItemsUpdate sees only lists that differ from the one before, and it runs before
        // the list is published below.
        val gameItems = observeGameItems()
            .distinctUntilChanged()
            .doOnNext(::onGameItemsUpdate)

        subscribe(gameItems,
            {
                gameItemsSource.value = it
                updateBannerState()
                // Runs after the new list is published, so the index it scrolls to matches the
                // list the adapter is given.
                scrollToFilteredGame(it)
            }
        )
        // Every login state emission, the first one included, triggers a sync of the personal
        // games.
        subscribe(userRepository.observeLoggedIn(),
            { refreshPersonalGames() })

        // Every emission of the game count starts a full first-page load.
        subscribe(gameRepository.observeGameCount(), { loadGameList() },
            { stateHolder.setState(NamedState()) })

        subscribe(userRepository.observeIsTemporary(),
            { pagingLoadingVisible.value = it })

        // The combine function pushes the carousel into pagedGamesSubject and returns nothing
        // useful, so this stream is subscribed only for that side effect. An empty jackpot list
        // removes the carousel section.
        val jackpots = Observable.combineLatest(
            jackpotsRepository.observeBanners(),
            pageIndexSubject.observeOn(Schedulers.io())
        ) { list, currentPage ->
            val jackpotCarousel = PelbeNoCarousel(list, currentPage)
            pagedGamesSubject.onNext(listOfNotNull(if (list.isEmpty()) null else jackpotCarousel))
        }

        subscribe(jackpots)
    }

    private fun onGameItemsUpdate(items: List<DiffItem>) {
        val banners = items.filterIsInstance<Banner2>()
        // Only the first FilterSelection counts; a list without one reports no filters.
        val filters = items.firstOrNull { it is FilterSelection }?.let { it as? FilterSelection }?.vendors
            ?: emptyList()
        // postValue is used because this runs inside the stream chain and not in the subscriber's
        // callback.
        contentState.postValue(BannersAndFilters(banners, filters))
    }

    private fun loadGameList() {
        // Cleared here on the main thread: doOnSubscribe runs on the io thread the load is
        // subscribed on.
        errorHandler.clearError()
        // The loading item shows from subscription until the refresh completes or fails, and
        // finishEvents fires in both cases; the Throwable of a failure goes to forwardErrorState.
        subscribe(
            gameRepository.refreshFirstPage()
                .doOnSubscribe {
                    loadingSubject.onNext(true)
                    // A full-screen error gives way to the loading state
                    if (stateHolder.state.value is DialogErrorState) {
                        stateHolder.postState(Ready)
                    }
                }
                .doOnEvent {
                    loadingSubject.onNext(false)
                    finishEvents.postValue(Unit)
                },
            { stateHolder.setState(NamedState()) },
            ::forwardErrorState
        )
    }

    fun refreshGames() {
        loadGameList()
    }

    /**
     * Wraps the filter replacement so that the loading item shows while it runs.
     */
    private fun applyFilters(filters: List<VendorItem>): Completable =
        gameRepository
            .replaceFilters(filters)
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doOnEvent { loadingSubject.onNext(false) }

    private fun observeFilterChips() {
        subscribe(gameRepository
            .observeVendors()
            .distinctUntilChanged()
            .switchMap { categories ->
                val filterNames = categories.map { it.name.lowercase() }
                // Chips appear only when exactly one provider's apiName matches a selected vendor
                // name, ignoring case. With no match, or with two vendors that each match a
                // provider, the list is empty.
                GameProvider.values()
                    .toList()
                    .filter { filterNames.contains(it.apiName.lowercase()) }
                    .singleOrNull()
                    ?.let { jackpotsRepository.getJackpotsFor(it) }
                    ?: Observable.just(emptyList<Jackpot>())
            },
            { filterChips.value = it }
        )
    }

    /**
     * Used for page-load failures: the UI gets the Throwable, and it is reported as a grid display
     * failure.
     */
    private fun handleErrorState(throwable: Throwable) {
        errorEvents.value = Event(throwable)
        report(throwable, Reason.GRID_DISPLAY_FAILED)
    }

    fun showLoading() {
        loadingVisible.value = true
    }

    fun hideLoading() {
        loadingVisible.value = false
    }

    /**
     * Stops the error timer and the banner ticker, which have lifetimes of their own.
     */
    override fun onCleared() {
        super.onCleared()
        errorHandler.disposeTimer()
        primaryBannerController.dispose()
    }

    override fun onBannerPrimaryClick() {
        screenEvents.value = Event("bonusoffers")
    }

    override fun onBannerSecondaryClick() {
        subscribe(veldaViaRepository.dismissBanner())
    }

    override fun onItemClick(item: Banner2) {
        // Both events fire for one click: first the banner itself, then its link.
        bannerClickEvents.value = Event(item)
        urlEvents.value = Event(item.link)
    }

    override fun onFilterClicked(item: VendorItem) {
        subscribe(gameRepository.deleteFilter(item))
    }

    override fun onShowAllClicked() {
        subscribe(
            filterRepository.clearVendors().andThen(Completable.defer { filterRepository.saveVendors() })
        )
    }

    override fun onGameClicked(item: GameInfo) {
        navigationIdEvents.value = Event(item.id)
    }

    override fun onGameToggled(item: GameInfo) {
        // The event goes out at once, before the toggle request completes.
        favouriteToggleEvents.value = Event(item)
        subscribe(toggleFavouriteRepository.toggleFavourite(item))
    }

    /** The loyalty-points page of the primary banners. */
    override fun onEmptyAction() {
        calverioEvents.value = Event(Unit)
    }

    /** A jackpot banner. */
    override fun onBannerClick() {
        retryEvents.value = Event(Unit)
    }

    fun onLoginClick() {
        loginRequestEvents.value = Event(Unit)
    }

    fun checkGdpr() {
        // Emits only when the repository says the prompt is due; otherwise nothing happens.
        if (gdprRepository.shouldShowPrompt()) {
            gdprEvents.value = Event(Unit)
        }
    }

    fun refreshUser() {
        subscribe(userRepository.syncCalverio())
    }

    fun reloadUserProfile() {
        subscribe(userRepository.loadPlayerId())
    }

    fun refreshPersonalGames() {
        subscribe(gameRepository.syncAll())
    }

    /**
     * Reads the published list; before the first list it treats the banner as absent.
     */
    private fun hasEnabledPrimaryBanner(): Boolean =
        (gameItems.value ?: emptyList()).any {
            it is PrimaryBannersItem && it.hasVisibleBanner
        }

    private fun forwardErrorState(throwable: Throwable) {
        // The Throwable is converted once, but every emission of observeSyncComplete reports it
        // again. True shows the error as the whole screen state, while false shows it through
        // errorHandler and keeps the content state.
        val screenState = throwable.toScreenState()
        subscribe(
            gameRepository.observeSyncComplete(),
            { showingFiltersError ->
                report(throwable, Reason.GRID_DISPLAY_FAILED)
                if (showingFiltersError)
                    stateHolder.setState(screenState)
                else {
                    errorHandler.showError(screenState as DialogErrorState)
                    stateHolder.setState(NamedState())
                }
            })
    }

    override fun retry() {
        loadGameList()
    }

    /** Loads the next page of the games below: the full list, or the selected filters'. */
    override fun loadNextPage() {
        // Loading shows while the sync runs, so isLoading reports true during a page load.
        subscribe(
            syncFilters()
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doOnEvent { loadingSubject.onNext(false) },
            error = { handleErrorState(it) }
        )
    }

    fun scrollToTopIfBannerFirst() {
        // Scrolls only when the primary banner is the very first item of the list.
        if (gameItems.value?.firstOrNull() is PrimaryBannersItem) {
            scrollEvents.value = Event(0)
        }
    }

    /**
     * Falls back to false when the subject has no value.
     */
    override fun isLoading(): Boolean = loadingSubject.value ?: false

    private fun scrollToFilteredGame(items: List<DiffItem>) {
        if (awaitingFilterScroll) {
            // Searches for the FILTERED header added by FilteredGamesMapper; while it is absent,
            // the flag stays set and later lists are checked again.
            val index = items.indexOfFirst { (it as? AmountViewModel)?.headerType == AmountValue.FILTERED }
            if (index != -1) {
                awaitingFilterScroll = false
                scrollEvents.value = Event(index)
            }
        }
    }

    /**
     * Reloads the first page and, when vendors are saved, applies them again, both starting
     * without waiting for each other.
     */
    fun reloadGames() {
        loadGameList()
        subscribe(
            gameRepository.observeVendors()
                .firstOrError()
                .flatMapCompletable {
                    if (it.isNotEmpty()) applyFilters(it) else Completable.complete()
                }
        )
    }

    fun openMyAccount() {
        screenEvents.value = Event("myaccount")
        accountEvents.value = Event(Unit)
    }

    /**
     * Orders the sections: primary banner, bonus banner, most played, new games,
     * jackpots, game list and the loading item.
     */
    private object GameSectionsCombiner {
        /**
         * Parameters arrive in the order of the sources in observeGameItems: the login flag picks
         * the header of the most-played section, and the other lists are the sections.
         */
        fun combineSections(
            hasMyMostPlayed: Boolean,
            mostPlayedGames: List<GameItem>,
            newGames: List<GameItem>,
            jackpots: List<DiffItem>,
            primaryBanners: List<PrimaryBannersItem>,
            filteredGames: List<DiffItem>,
            loadingItems: List<LoadingItem>,
            bonusBanners: List<VeldaViaItem>,
        ): List<DiffItem> {
            val mostPlayedType = if (hasMyMostPlayed)
                AmountValue.MY_MOST_PLAYED else AmountValue.MOST_PLAYED
            // A section whose games list is empty is left out together with its header; with one
            // game it gives a header and a carousel.
            val mostPlayedItems = buildList<DiffItem> {
                add(AmountViewModel(mostPlayedType))
                add(GameCarousel(CarouselType.MOST_PLAYED_GAMES, mostPlayedGames))
            }.takeIf { mostPlayedGames.isNotEmpty() } ?: emptyList()
            val newItems = buildList<DiffItem> {
                add(AmountViewModel(AmountValue.NEW))
                add(GameCarousel(CarouselType.NEW_GAMES, newGames))
            }.takeIf { newGames.isNotEmpty() } ?: emptyList()
            return listOf(
                primaryBanners,
                bonusBanners,
                mostPlayedItems,
                newItems,
                jackpots,
                filteredGames,
                loadingItems,
            ).flatten()
        }
    }

    /**
     * Always adds the FILTERED header and the chosen vendors, even when no filtered games arrived,
     * so the scroll in scrollToFilteredGame can find its target.
     */
    private class FilteredGamesMapper(private val categories: List<VendorItem>) {
        fun filterGames(filtered: List<DiffItem>): List<DiffItem> =
            listOf<DiffItem>(
                AmountViewModel(AmountValue.FILTERED),
                FilterSelection(categories),
            ).plus(filtered)
    }

    private object AllGamesFilterMapper {
        fun prependAllFilter(games: List<DiffItem>): List<DiffItem> {
            val allFilter = listOf<DiffItem>(AmountViewModel(AmountValue.ALL))
                .takeIf { games.isNotEmpty() } ?: emptyList()

            return allFilter + games
        }
    }

    private object VeldaViaTypeMapper {
        /**
         * Gives one bonus banner item while the repository reports it visible, otherwise an empty
         * list.
         */
        fun toBonusTypes(shouldShow: Boolean): List<VeldaViaItem> = buildList {
            if (shouldShow) {
                add(VeldaViaItem)
            }
        }
    }

    private object LoadingItemsMapper {
        fun toLoadingItems(isLoading: Boolean): List<LoadingItem> =
            if (isLoading) listOf(LoadingItem) else emptyList()
    }

    // Points are capped at five
    private object PointsClamper {
        /**
         * Each value is capped separately: a list of 3 and 8 becomes 3 and 5.
         */
        fun clampPoints(points: List<Int>): List<Int> =
            points.map { minOf(it, 5) }
    }

    private object PrimaryBannerPicker {
        /**
         * The position is wrapped to the list size: with 7 items and position 9 the index is 2. An
         * empty list yields no section at all.
         */
        fun pickBanner(items: List<PrimaryBannerItem>, position: Int): List<PrimaryBannersItem> =
            if (items.isEmpty()) emptyList()
            else listOf(PrimaryBannersItem(items, position % items.size))
    }
}
