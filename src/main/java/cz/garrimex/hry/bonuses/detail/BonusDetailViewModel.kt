/*
 * Drives a bonus detail screen. loadBonus stores an id and starts a load that merges the bonus's
 * items with a stream of related games, then posts the merged list to itemsLiveData. Screen state
 * moves through stateHolder: Ready on subscribe, NamedState on each emitted list, or an error
 * state built from the failure. Clicks from the feed adapter become one-shot Event values for the
 * view to consume, and a long click also starts a favourite toggle. Errors go to a throttled
 * reporter whose events this class exposes.
 */
package cz.garrimex.hry.bonuses.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException
import apilogs.PlainLogRepository
import bonus2.BonusItem
import app.bonuses.BonusRepository
import cz.garrimex.apilogs.api.model.Reason
import events.Event
import core.extensions.subscribeOnIoObservable
import feature.home.FavouriteToggleRepository
import feed.FeedAdapter
import app.games.list.GameInfo
import reports.ErrorReporter
import reports.ThrottledErrorReporter
import app.rx.RxViewModel
import app.screenstate.NamedState
import app.screenstate.Ready
import app.screenstate.ScreenHost
import app.screenstate.ScreenState
import app.screenstate.ScreenStateHolder
import app.screenstate.toScreenState

class BonusDetailViewModel(
        private val bonusRepository: BonusRepository,
        private val toggleFavouriteRepository: FavouriteToggleRepository,
        private val apiLogger: PlainLogRepository)
    : RxViewModel(), ScreenHost, FeedAdapter.ClickListener, ErrorReporter {

    private val errorHandler: ThrottledErrorReporter = ThrottledErrorReporter(apiLogger)

    override val stateHolder = ScreenStateHolder(Ready)

    /**
     * distinctUntilChanged drops a state equal to the previous one, so repeated posts of the same
     * state reach observers once.
     */
    val uiState: LiveData<ScreenState> = stateHolder.state.distinctUntilChanged()

    /**
     * Delegates to the throttled reporter, so error events raised through onNetworkError and
     * onGenericError appear here.
     */
    override val events: MutableLiveData<Event<Reason>>
        get() = errorHandler.events

    val itemsLiveData = MutableLiveData<List<BonusItem>>()

    val itemIdEvents = MutableLiveData<Event<Int>>() // id of a bonus game was clicked

    val favouriteEvents = MutableLiveData<Event<GameInfo>>()

    val linkEvents = MutableLiveData<Event<String>>()

    val errorEvents = MutableLiveData<Event<Unit>>()

    private var disposable: Disposable? = null

    /**
     * Stays -1 until loadBonus runs; retry reloads with whatever id is stored here.
     */
    private var bonusId = -1

    fun loadBonus(bonusId: Int) {
        this.bonusId = bonusId
        loadBonusDetail()
    }

    override fun onNetworkError(reason: Reason) {
        errorHandler.onNetworkError(reason)
    }

    override fun onGenericError(reason: Reason) {
        errorHandler.onGenericError(reason)
    }

    override fun retry() {
        loadBonusDetail()
    }

    override fun onLinkClicked(link: String) {
        linkEvents.value = Event(link)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    override fun onItemClicked(game: GameInfo) {
        itemIdEvents.value = Event(game.id)
    }

    override fun onItemLongClicked(game: GameInfo) {
        favouriteEvents.value = Event(game)
        // The favourite event is set before the toggle is subscribed, so the view hears of the
        // long click whatever the toggle's outcome.
        subscribe(toggleFavouriteRepository.toggleFavourite(game))
    }

    private fun loadBonusDetail() {
        // Disposing the previous load first keeps a retry or a repeated loadBonus from leaving two
        // subscriptions writing to itemsLiveData.
        disposable?.dispose()
        disposable = fetchBonusAndItems(bonusId)
                .subscribeOnIoObservable()
                .doOnSubscribe {
                    stateHolder.postState(Ready)
                }
                .doOnError { handleLoadError(it) }
                .doOnNext { stateHolder.postState(NamedState()) }
                .subscribe({ its -> itemsLiveData.value = its }, IgnoreErrorConsumer.IGNORE_ERROR)
    }

    /**
     * combineLatest emits only once both sources have emitted, then again each time related games
     * emit; bonus items stay first, e.g. [a, b] and [c] give [a, b, c].
     */
    private fun fetchBonusAndItems(bonusId: Int) = Observable.combineLatest(
            bonusRepository.getBonusDetails(bonusId).toObservable(), // fetch bonus data
            bonusRepository.observeRelatedGames(), // observe related games
            CombineBonusListsFunction())

    private fun handleLoadError(t: Throwable) {
        // a 404 gets its own event instead of an error state
        if (t is HttpException && t.code() == 404) {
            errorEvents.value = Event(Unit)
        } else {
            // Only non-404 failures change the screen state and reach the logger.
            stateHolder.postState(t.toScreenState())
            logError(t, Reason.GRID_DISPLAY_FAILED)
        }
    }

    private class IgnoreErrorConsumer : Consumer<Throwable> {
        private fun ignore(t: Throwable) = Unit

        override fun accept(t: Throwable) = ignore(t)
        companion object {
            val IGNORE_ERROR = IgnoreErrorConsumer()
        }
    }

    fun logError(throwable: Throwable, reason: Reason) = errorHandler.report(throwable, reason)

    private class CombineBonusListsFunction : BiFunction<List<BonusItem>, List<BonusItem>, List<BonusItem>> {
        private fun combine(bonusItems: List<BonusItem>, relatedGamesItems: List<BonusItem>): List<BonusItem> = bonusItems + relatedGamesItems

        override fun apply(bonusItems: List<BonusItem>, relatedGamesItems: List<BonusItem>) = combine(bonusItems, relatedGamesItems)
    }

}
