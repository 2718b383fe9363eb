package cz.garrimex.hry.games.list

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import apilogging.ApiErrorHandler
import apilogging.ApiErrorReporter
import app.games.list.BannerPosition
import base.BaseViewModel
import bonus.VeldaViaRepository
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.hry.games.adapter.GameListAdapterListener
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.filter.FilterRepository
import cz.garrimex.hry.games.model.enums.CarouselType
import cz.garrimex.hry.settings.GdprRepository
import errorhandling.ContentState
import errorhandling.ErrorState
import errorhandling.ErrorStateOwner
import errorhandling.LoadingState
import app.screenstate.ScreenStateHolder
import errorhandling.toScreenState
import events.Event
import filters.FilterChipsAdapter
import filters.FilterHeaderListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import items.Banner
import app.games.list.VeldaViaItem
import items.CarouselGame
import items.Filter
import app.games.list.Game
import items.GameCarouselItem
import app.games.list.GameItem
import items.JackpotCarouselItem
import app.games.list.LoadingItem
import items.PointsItem
import items.PrimaryBannerCarouselItem
import items.PrimaryBannerPageItem
import items.SectionHeaderItem
import items.SelectedFiltersItem
import jackpotfetch.JackpotFetcher
import jackpotfetch.JackpotVisibilityListener
import jackpots.JackpotsRepository
import logging.ApiLogger
import app.composite.BannersAndFilters
import model.GameListScreenState
import model.ListItem
import sections.SectionType
import shared.Configurations
import shared.ErrorSnackbarState
import shared.ToggleFavouriteRepository
import user.UserRepository
import vendors.JackpotVendor
import vendors.VendorJackpot

class GameListViewModel(
    private val gameRepository: GameRepository,
    private val toggleFavouriteRepository: ToggleFavouriteRepository,
    private val filterRepository: FilterRepository,
    private val jackpotsRepository: JackpotsRepository,
    private val userRepository: UserRepository,
    private val configurations: Configurations,
    private val gdprRepository: GdprRepository,
    private val apiLogger: ApiLogger,
    private val primaryBannerController: PrimaryBannerController,
    private val veldaViaRepository: VeldaViaRepository,
    private val jackpotFetcher: JackpotFetcher,
) : BaseViewModel(), ErrorStateOwner, ApiErrorHandler, FilterHeaderListener, GamesAdapter.OnGameClickListener,
    GamesAdapter.OnFavouriteClickListener, FilterChipsAdapter.Listener, JackpotVisibilityListener,
    GameListAdapterListener, GamesAdapter.OnBannerClickListener {

    private val errorReporter = ApiErrorReporter(apiLogger)

    override fun getEvents(): MutableLiveData<Event<Reason>> = errorReporter.getEvents()

    override fun reportError(throwable: Throwable, reason: Reason) {
        errorReporter.reportError(throwable, reason)
    }

    override fun onGenericError(reason: Reason) {
        errorReporter.onGenericError(reason)
    }

    override fun onNetworkError(reason: Reason) {
        errorReporter.onNetworkError(reason)
    }

    override val screenStateHolder = ScreenStateHolder(ContentState())

    val errorEvents = MutableLiveData<Event<Throwable>>()

    val finishEvents = MutableLiveData<Unit>()
    val gameIdEvents = MutableLiveData<Event<Int>>()
    val urlEvents = MutableLiveData<Event<String>>()
    val loginRequestEvents = MutableLiveData<Event<Unit>>()
    val screenEvents = MutableLiveData<Event<String>>()
    val retryEvents = MutableLiveData<Event<Unit>>()
    private val gameItemsSource = MutableLiveData<List<ListItem>>()
    val gameItems: LiveData<List<ListItem>> = gameItemsSource.distinctUntilChanged()
    val filterChips = MutableLiveData<List<VendorJackpot>>()
    private val loadingVisible = MutableLiveData(true)

    val selectedFilters = MutableLiveData<List<Filter>>()
    /**
     * Shares loadingVisible, so showLoading and hideLoading reach the filter state directly.
     */
    val filterState = FilterState(selectedFilters, loadingVisible)
    val scrollEvents = MutableLiveData<Event<Int>>()
    val gdprEvents = MutableLiveData<Event<Unit>>()
    val favouriteToggleEvents = MutableLiveData<Event<Game>>()
    val bannerClickEvents = MutableLiveData<Event<Banner>>()
    private val contentState = MutableLiveData<BannersAndFilters>()
    /**
     * Combines the holder's screen state with the banners and filters taken from the latest list.
     */
    val screenState: MutableLiveData<GameListScreenState> =
        ScreenStateLiveData(screenStateHolder.state, contentState)

    val pagingLoadingVisible = MutableLiveData<Boolean>()
    val accountEvents = MutableLiveData<Event<Unit>>()

    private var savedState: Parcelable? = null
    private var awaitingFilterScroll = false
    val errorStateViewModel = ErrorSnackbarState()
    private val pagedGamesSubject = BehaviorSubject.createDefault(emptyList<ListItem>())
    private val pageIndexSubject = BehaviorSubject.createDefault(0)
    private val loadingSubject = BehaviorSubject.createDefault(false)

    init {
        bindStreams()
        observeFilterChips()
    }

    override fun getParcelable(): Parcelable? = savedState

    override fun saveState(parcelable: Parcelable?) {
        savedState = parcelable
    }

    private fun updateBannerState() {
        // A static primary banner stops the controller; any other list, including an empty one,
        // starts it.
        if (hasEnabledPrimaryBanner()) primaryBannerController.stop()
        else primaryBannerController.start()
    }

    override fun onHidden() = jackpotFetcher.onHidden()

    override fun onShown() = jackpotFetcher.onShown()

    override fun onTabPageChanged(position: Int) {
        // Stopped first so that updateBannerState decides afresh, from the new position, whether
        // the controller runs.
        primaryBannerController.setPosition(position)
        primaryBannerController.stop()
        updateBannerState()
    }

    /** Selects the page of the jackpot carousel. */
    override fun onPageSelected(position: Int) {
        pageIndexSubject.onNext(position)
    }

    // Inserts a secondary banner after every configured number of games
    private fun combineWithBanners(gamesStream: Observable<List<GameItem>>): Observable<List<ListItem>> {
        val bannersStream = gameRepository.observeBanners(BannerPosition.SECONDARY)
        return Observable.combineLatest(
            gamesStream,
            bannersStream
        ) { games, banners ->
            val result = games.toMutableList<ListItem>()
            // Banner i goes at index (spacing + 1) * (i + 1) - 1, counted after earlier inserts,
            // so each banner follows `spacing` games. With spacing 4, banners land at 4, 9, 14. A
            // banner whose index is past the end is dropped, and so is every later one, since the
            // indexes only grow.
            banners.forEachIndexed { index, banner ->
                val pos = (configurations.secondaryBannerSpacing() + 1) * (index + 1) - 1
                if (result.size > pos) result.add(pos, banner)
            }
            result
        }
    }

    private fun observeInitialGameItems(): Observable<List<ListItem>> =
        combineWithBanners(gameRepository.observeAllGames()).map(AllGamesFilterMapper::prependAllFilter)

    private fun observeBonusBanners(): Observable<List<VeldaViaItem>> =
        veldaViaRepository.observeVisibility().map(VeldaViaTypeMapper::toBonusTypes)

    private fun observePoints(): Observable<List<Int>> =
        userRepository.observePoints().map(PointsClamper::clampPoints).distinctUntilChanged()

    private fun observeLoadingItems(): Observable<List<LoadingItem>> =
        loadingSubject.map(LoadingItemsMapper::toLoadingItems)

    private fun observePrimaryBanners(): Observable<List<PrimaryBannerCarouselItem>> =
        Observable.combineLatest(
            gameRepository.observeBanners(BannerPosition.PRIMARY),
            observePoints()
        ) { banners, iterations ->
            val currentIterations = iterations.firstOrNull()
            // Reaching the maximum of five points moves the carousel back to its first page
            if (currentIterations == 5) primaryBannerController.setPosition(0)
            // The points page, when present, always comes before the banners.
            buildList<PrimaryBannerPageItem> {
                if (currentIterations != null) add(PointsItem(currentIterations))
                addAll(banners)
            }
        }.let { stream ->
            Observable.combineLatest(
                stream,
                primaryBannerController.observePosition(),
                PrimaryBannerPicker::pickBanner
            )
        }

    private fun syncFilters(): Completable =
        gameRepository.observeSelectedFilters()
            .F()
            .flatMapCompletable { categories ->
                if (categories.isEmpty()) gameRepository.refreshGames()
                else gameRepository.refreshFilteredGames(categories)
            }

    private fun observeFilteredGames(categories: List<Filter>): Observable<List<ListItem>> =
        combineWithBanners(gameRepository.observeFilteredGames()).map(FilteredGamesMapper(categories)::filterGames)

    private fun observeFilteredSection(): Observable<List<ListItem>> =
        gameRepository.observeSelectedFilters().switchMap { categories ->
            selectedFilters.postValue(categories)
            // No selection shows the full list under the ALL header; any selection loads those
            // filters first and then shows the filtered games.
            if (categories.isEmpty()) observeInitialGameItems()
            else applyFilters(categories)
                .s { awaitingFilterScroll = true }
                .i(observeFilteredGames(categories))
        }

    /**
     * combineLatest emits nothing until every source has emitted once. The BehaviorSubjects start
     * with defaults so they never hold it back. Source order must match the parameter order of
     * combineSections.
     */
    private fun observeGameItems(): Observable<List<ListItem>> =
        Observable.combineLatest(
            userRepository.observeLoggedIn(),
            gameRepository.observeMostPlayedGames(),
            gameRepository.observeNewGames(),
            pagedGamesSubject.T(Zd.a_2.d()),
            observePrimaryBanners(),
            observeFilteredSection(),
            observeLoadingItems(),
            observeBonusBanners(),
            GameSectionsCombiner::combineSections,
        )

    private fun bindStreams() {

        val gameItems = observeGameItems()
            .distinctUntilChanged()
            .doOnNext(::onGameItemsUpdate)

        subscribeObservableWithDefaults(gameItems,
            {
                // Set before updateBannerState, which reads the current list through gameItems to
                // decide whether the banner controller runs.
                gameItemsSource.value = it
                updateBannerState()
                scrollToFilteredGame(it)
            }
        )
        subscribeObservableWithDefaults(userRepository.observeLoggedIn(),
            { refreshPersonalGames() })

        subscribeObservableWithCompletion(gameRepository.observeReloadRequests(), { loadGameList() },
            { screenStateHolder.setState(ContentState()) })

        subscribeObservableWithDefaults(userRepository.observeLoadingMore(),
            { pagingLoadingVisible.value = it })

        val jackpots = Observable.combineLatest(
            jackpotsRepository.observeJackpots(),
            pageIndexSubject.T(Zd.a_2.d())
        ) { list, currentPage ->
            val jackpotCarousel = JackpotCarouselItem(list, currentPage)
            // The jackpot carousel reaches the list through pagedGamesSubject rather than this
            // stream's value. An empty jackpot list pushes an empty list, which removes the
            // carousel.
            pagedGamesSubject.onNext(listOfNotNull(if (list.isEmpty()) null else jackpotCarousel))
        }

        // Subscribed only for the side effect above; the combined value is Unit.
        subscribeObservableWithDefaults(jackpots)
    }

    private fun onGameItemsUpdate(items: List<ListItem>) {
        val banners = items.filterIsInstance<Banner>()
        // Only the first SelectedFiltersItem counts; a list without one reports no filters.
        val filters = items.firstOrNull { it is SelectedFiltersItem }?.let { it as? SelectedFiltersItem }?.filters
            ?: emptyList()
        contentState.postValue(BannersAndFilters(banners, filters))
    }

    private fun loadGameList() {
        subscribeCompletableWithCallbacks(
            gameRepository.loadGames()
                .doOnSubscribe {
                    // Loading is switched on at subscribe and off in doOnEvent, which runs on
                    // success and on error alike, so the flag cannot stay on after a failure.
                    loadingSubject.onNext(true)
                    errorStateViewModel.clear()
                    // A full-screen error gives way to the loading state
                    if (screenStateHolder.state.value is ErrorState) {
                        screenStateHolder.postState(LoadingState)
                    }
                }
                .doOnEvent {
                    loadingSubject.onNext(false)
                    // Posted on both success and error.
                    finishEvents.postValue(Unit)
                },
            { screenStateHolder.setState(ContentState()) },
            ::forwardErrorState
        )
    }

    fun refreshGames() {
        loadGameList()
    }

    private fun applyFilters(filters: List<Filter>): Completable =
        gameRepository
            .loadFilteredGames(filters)
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doOnEvent { loadingSubject.onNext(false) }

    private fun observeFilterChips() {
        subscribeObservableWithDefaults(gameRepository
            .observeSelectedFilters()
            .distinctUntilChanged()
            .switchMap { categories ->
                val filterNames = categories.map { it.name.lowercase() }
                // Chips appear only when exactly one jackpot vendor matches a selected filter
                // name, compared case-insensitively. No match or several matches give an empty
                // list.
                JackpotVendor.values()
                    .toList()
                    .filter { filterNames.contains(it.apiName.lowercase()) }
                    .singleOrNull()
                    ?.let { jackpotsRepository.observeVendorJackpots(it) }
                    ?: Observable.just(emptyList<VendorJackpot>())
            },
            { filterChips.value = it }
        )
    }

    private fun handleErrorState(throwable: Throwable) {
        errorEvents.value = Event(throwable)
        reportError(throwable, Reason.GRID_DISPLAY_FAILED)
    }

    fun showLoading() {
        loadingVisible.value = true
    }

    fun hideLoading() {
        loadingVisible.value = false
    }

    override fun onCleared() {
        super.onCleared()
        errorStateViewModel.release()
        // Stops banner paging when the ViewModel goes away.
        primaryBannerController.stop()
    }

    override fun onBannerClick() {
        screenEvents.value = Event("bonusoffers")
    }

    override fun onShowAllClicked() {
        subscribeCompletable(veldaViaRepository.dismiss())
    }

    override fun onItemClick(item: Banner) {
        bannerClickEvents.value = Event(item)
        // One click emits both the tracking event and the link to open.
        urlEvents.value = Event(item.link)
    }

    override fun onFilterClicked(item: Filter) {
        subscribeCompletable(gameRepository.toggleFilter(item))
    }

    override fun onClearFiltersClick() {
        subscribeCompletable(
            filterRepository.clearFilters().andThen(Completable.p { filterRepository.refreshFilters() })
        )
    }

    override fun onGameClicked(game: Game) {
        gameIdEvents.value = Event(game.id)
    }

    override fun onGameToggled(game: Game) {
        // Emitted before the toggle completes, so it does not reflect whether the toggle
        // succeeded.
        favouriteToggleEvents.value = Event(game)
        subscribeCompletable(toggleFavouriteRepository.toggle(game))
    }

    override fun onRetryClick() {
        retryEvents.value = Event(Unit)
    }

    override fun onLoginClick() {
        loginRequestEvents.value = Event(Unit)
    }

    fun checkGdpr() {
        if (gdprRepository.shouldShowConsent()) {
            gdprEvents.value = Event(Unit)
        }
    }

    fun refreshUser() {
        subscribeCompletable(userRepository.refresh())
    }

    fun reloadUserProfile() {
        subscribeCompletable(userRepository.reloadProfile())
    }

    fun refreshPersonalGames() {
        subscribeCompletable(gameRepository.refreshPersonalGames())
    }

    private fun hasEnabledPrimaryBanner(): Boolean =
        (gameItems.value ?: emptyList()).any {
            it is PrimaryBannerCarouselItem && it.isStatic
        }

    private fun forwardErrorState(throwable: Throwable) {
        val screenState = toScreenState(throwable)
        subscribeMaybeWithDefaults(
            gameRepository.isGameListEmpty(),
            { showingFiltersError ->
                reportError(throwable, Reason.GRID_DISPLAY_FAILED)
                // An empty game list gets the full-screen error state. Otherwise the games stay on
                // screen and the error shows as a snackbar.
                if (showingFiltersError)
                    screenStateHolder.setState(screenState)
                else {
                    errorStateViewModel.show(screenState as ErrorState)
                    screenStateHolder.setState(ContentState())
                }
            })
    }

    override fun retry() {
        loadGameList()
    }

    override fun onFiltersRetry() {
        subscribeCompletable(
            syncFilters()
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doOnEvent { loadingSubject.onNext(false) },
            onError = { handleErrorState(it) }
        )
    }

    fun scrollToTopIfBannerFirst() {
        if (gameItems.value?.firstOrNull() is PrimaryBannerCarouselItem) {
            scrollEvents.value = Event(0)
        }
    }

    /**
     * Reads false until loadingSubject holds a value.
     */
    override fun isLoading(): Boolean = loadingSubject.value ?: false

    private fun scrollToFilteredGame(items: List<ListItem>) {
        // The flag is cleared only once the FILTERED header is present, so the list scrolls once
        // per applied filter and waits until the header arrives.
        if (awaitingFilterScroll) {
            val index = items.indexOfFirst { (it as? SectionHeaderItem)?.type == SectionType.FILTERED }
            if (index != -1) {
                awaitingFilterScroll = false
                scrollEvents.value = Event(index)
            }
        }
    }

    /**
     * Reloads the full list and, when filters are selected, loads the filtered games again as
     * well.
     */
    fun reloadGames() {
        loadGameList()
        subscribeCompletable(
            gameRepository.observeSelectedFilters()
                .F()
                .flatMapCompletable {
                    // With no selection nothing extra is loaded.
                    if (it.isNotEmpty()) applyFilters(it) else Completable.l()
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
        fun combineSections(
            hasMyMostPlayed: Boolean,
            mostPlayedGames: List<CarouselGame>,
            newGames: List<CarouselGame>,
            jackpots: List<ListItem>,
            primaryBanners: List<PrimaryBannerCarouselItem>,
            filteredGames: List<ListItem>,
            loadingItems: List<LoadingItem>,
            bonusBanners: List<VeldaViaItem>,
        ): List<ListItem> {
            // A logged-in user gets the MY_MOST_PLAYED header; everyone else gets MOST_PLAYED.
            val mostPlayedType = if (hasMyMostPlayed)
                SectionType.MY_MOST_PLAYED else SectionType.MOST_PLAYED
            val mostPlayedItems = buildList<ListItem> {
                add(SectionHeaderItem(mostPlayedType))
                add(GameCarouselItem(CarouselType.MOST_PLAYED_GAMES, mostPlayedGames))
            }.takeIf { mostPlayedGames.isNotEmpty() } ?: emptyList()
            val newItems = buildList<ListItem> {
                add(SectionHeaderItem(SectionType.NEW))
                add(GameCarouselItem(CarouselType.NEW_GAMES, newGames))
            }.takeIf { newGames.isNotEmpty() } ?: emptyList()
            // The order of this list is the on-screen order of the sections.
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

    private class FilteredGamesMapper(private val categories: List<Filter>) {
        /**
         * The header and selected-filter chips are kept even when no games match, so the selection
         * stays visible.
         */
        fun filterGames(filtered: List<ListItem>): List<ListItem> =
            listOf<ListItem>(
                SectionHeaderItem(SectionType.FILTERED),
                SelectedFiltersItem(categories),
            ).plus(filtered)
    }

    private object AllGamesFilterMapper {
        fun prependAllFilter(games: List<ListItem>): List<ListItem> {
            // The ALL header appears only when there is at least one item below it.
            val allFilter = listOf<ListItem>(SectionHeaderItem(SectionType.ALL))
                .takeIf { games.isNotEmpty() } ?: emptyList()

            return allFilter + games
        }
    }

    private object VeldaViaTypeMapper {
        fun toBonusTypes(shouldShow: Boolean): List<VeldaViaItem> = buildList {
            if (shouldShow) {
                add(VeldaViaItem)
            }
        }
    }

    private object LoadingItemsMapper {
        /**
         * At most one LoadingItem, present only while loading.
         */
        fun toLoadingItems(isLoading: Boolean): List<LoadingItem> =
            if (isLoading) listOf(LoadingItem) else emptyList()
    }

    // Points are capped at five
    private object PointsClamper {
        /**
         * Each value is capped at 5: [7, 2] becomes [5, 2]. The distinctUntilChanged in
         * observePoints then swallows a rise from 6 to 7, since both clamp to 5.
         */
        fun clampPoints(points: List<Int>): List<Int> =
            points.map { minOf(it, 5) }
    }

    private object PrimaryBannerPicker {
        fun pickBanner(items: List<PrimaryBannerPageItem>, position: Int): List<PrimaryBannerCarouselItem> =
            if (items.isEmpty()) emptyList()
            else listOf(PrimaryBannerCarouselItem(items, position % items.size))
    }
}
