/*
 * Backs the favourites screen by merging favourites, a recommended header and recommended games
 * into one item list. It drives the screen state while syncing with the server and saves reordered
 * favourites. Construction subscribes at once: the combined list feeds items, every login change
 * after the first value triggers another sync, and an initial sync starts. If a sync fails, cached
 * favourites are shown when any are stored. Otherwise the error becomes the screen state and is
 * reported through the throttled reporter.
 */
package cz.garrimex.hry.games.favourites

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.composite.DiffItem
import app.games.header.AmountValue
import app.games.list.AmountViewModel
import app.games.list.BonusSummaryModel
import app.games.list.Game
import app.games.list.GameInfo
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.ScreenHost
import app.screenstate.ScreenState
import app.screenstate.ScreenStateHolder
import app.screenstate.toScreenState
import app.user.UserRepository
import apilogs.PlainLogRepository
import cz.garrimex.apilogs.api.model.Reason
import events.Event
import feature.home.FavouriteToggleRepository
import hostpage.gamelist.StateProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import reports.ErrorReporter
import reports.ThrottledErrorReporter

class FavouritesViewModel(
        private val favouritesRepository: FavouritesRepository,
        private val toggleFavouriteRepository: FavouriteToggleRepository,
        private val apiLogger: PlainLogRepository,
        private val userRepository: UserRepository
) : RxViewModel(), ScreenHost, FavouritesChangeListener, ErrorReporter, StateProvider {

    /**
     * Every ErrorReporter call on this ViewModel is forwarded to this reporter, and events exposes
     * its stream.
     */
    private val errorReporter = ThrottledErrorReporter(apiLogger)
    private val navigation = ScreenStateHolder(NamedState())

    override val stateHolder get() = navigation
    override val events get() = errorReporter.events

    /**
     * A state equal to the last one is not re-delivered to observers.
     */
    val uiState: LiveData<ScreenState> = navigation.state
            .distinctUntilChanged()

    val favouritesLimitEvent = MutableLiveData<Event<Unit>>()
    val selectedItemIdEvent = MutableLiveData<Event<Int>>()
    val items = MutableLiveData<List<DiffItem>>()

    /**
     * Set by saveState and returned by getSavedState; it lasts only as long as this ViewModel.
     */
    private var savedStateParcel: Parcelable? = null

    init {
        observeData()
    }

    private fun observeData() {
        subscribe(
                combineItems(),
                next = items::setValue
        )
        // Skipping the first value prevents the current login state from causing a second sync,
        // since refreshFavourites below already syncs once at start-up.
        subscribe(
                userRepository.observeLoggedIn()
                        .skip(1), // skip initial value
                next = {
                    subscribe(favouritesRepository.syncFavourites())
                }
        )
        refreshFavourites()
    }

    private fun refreshFavourites() {
        // On success, the screen returns to a plain NamedState through postState. On error,
        // handleLoadError chooses between cached content and the error view.
        subscribe(
                favouritesRepository.syncFavourites()
                        .doOnComplete { navigation.postState(NamedState()) }
                        .doOnError { handleLoadError(it) }
        )
    }

    private fun handleLoadError(x: Throwable) {
        subscribe(
                favouritesRepository.observeHasFavourites(),
                success = { hasFavs ->
                    if (hasFavs)
                        navigation.setState(NamedState()) // cached favourites are displayed instead of the error view
                    else {
                        // The error appears only when nothing is cached; it is also reported with
                        // reason GRID_DISPLAY_FAILED.
                        navigation.setState(x.toScreenState())
                        report(x, Reason.GRID_DISPLAY_FAILED)
                    }
                }
        )
    }

    /**
     * An empty favourites list is replaced by a single BonusSummaryModel item, so the favourites
     * section still has content.
     */
    private fun favouritesOrPlaceholder(): Observable<List<DiffItem>> {
        return favouritesRepository.observeFavourites()
                .switchMap(EmptyFavouritesMapper)
    }

    private fun combineItems(): Observable<List<DiffItem>> {
        // combineLatest waits until both sources have emitted, then re-emits on each update from
        // either. Example: two favourites and three recommended games give six items, in the order
        // favourites, header, recommended.
        return Observable.combineLatest(
                favouritesOrPlaceholder(),
                favouritesRepository.observeRecommended(),
                BiFunction { favouriteGamesOrEmptyItem: List<DiffItem>, recommendedGames: List<Game> ->
                    val favouritesWithHeader = favouriteGamesOrEmptyItem + createRecommendedHeader(favouriteGamesOrEmptyItem)
                    favouritesWithHeader + recommendedGames
                }
        )
    }

    fun selectItem(item: GameInfo) {
        selectedItemIdEvent.value = Event(item.id)
    }

    fun toggleFavourite(item: GameInfo) {
        subscribe(toggleFavouriteRepository.toggleFavourite(item))
    }

    override fun getSavedState(): Parcelable? = savedStateParcel

    /**
     * The reorder callback reaches this through FavouritesChangeListener when a drag ends, and
     * each save runs as its own subscription.
     */
    override fun saveFavourites(favourites: List<Game>) {
        subscribe(favouritesRepository.saveFavourites(favourites))
    }

    override fun saveState(state: Parcelable) {
        savedStateParcel = state
    }

    /**
     * The event fires only when the Maybe yields a value; an empty Maybe leaves
     * favouritesLimitEvent untouched.
     */
    fun checkFavouritesLimit() {
        subscribe(
                favouritesRepository.observeLimitReached(),
                success = { favouritesLimitEvent.value = Event(Unit) }
        )
    }

    private fun createRecommendedHeader(favouriteGamesOrEmptyItem: List<DiffItem>): DiffItem {
        // The list checked is either the favourite games or the single placeholder item, whichever
        // favouritesOrPlaceholder produced.
        val hasRecommendedGames = favouriteGamesOrEmptyItem
                .any { it.uniqueItemIdentifier == 4 }

        return AmountViewModel(AmountValue.RECOMMENDED, hasRecommendedGames)
    }

    override fun onNetworkError(reason: Reason) {
        errorReporter.onNetworkError(reason)
    }

    override fun onGenericError(reason: Reason) {
        errorReporter.onGenericError(reason)
    }

    /**
     * Re-runs the same sync as at start-up, with the same state update and error handling.
     */
    override fun retry() = refreshFavourites()

    override fun report(throwable: Throwable, reason: Reason) {
        errorReporter.report(throwable, reason)
    }

    private object EmptyFavouritesMapper : Function<List<Game>, ObservableSource<out List<DiffItem>>> {
        /**
         * Each list becomes a one-item Observable; under switchMap, every new favourites list
         * replaces the previous inner source.
         */
        override fun apply(favourites: List<Game>): ObservableSource<out List<DiffItem>> {
            return if (favourites.isEmpty()) Observable.just(listOf(BonusSummaryModel()))
            else Observable.just(favourites)
        }
    }
}
