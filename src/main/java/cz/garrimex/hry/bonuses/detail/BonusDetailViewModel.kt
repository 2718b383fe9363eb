package cz.garrimex.hry.bonuses.detail

import Cd.p_2
import Fd.c_2
import Fd.f_2
import Dd.d_2
import Ug.u_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.T_2
import apilogs.PlainLogRepository
import bonus2.BonusItem
import app.bonuses.BonusRepository
import cz.garrimex.apilogs.api.model.Reason
import events.Event
import extensions.subscribeOnIoObservable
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
import screenstate.toScreenState

/**
 * Shows one bonus and its related games as a single list, and turns item clicks, long clicks and
 * link clicks into one-shot events.
 */
class BonusDetailViewModel(
        private val bonusRepository: BonusRepository,
        private val toggleFavouriteRepository: FavouriteToggleRepository,
        private val apiLogger: PlainLogRepository)
    : RxViewModel(), ScreenHost, FeedAdapter.ClickListener, ErrorReporter {

    private val errorHandler: ThrottledErrorReporter = ThrottledErrorReporter(apiLogger)

    override val stateHolder = ScreenStateHolder(Ready)

    val uiState: LiveData<ScreenState> = T_2.a(stateHolder.getScreenStateLiveData())

    override val events: MutableLiveData<Event<Reason>>
        get() = errorHandler.events

    val itemsLiveData = MutableLiveData<List<BonusItem>>()

    val itemIdEvents = MutableLiveData<Event<Int>>() // id of a bonus game was clicked

    val favouriteEvents = MutableLiveData<Event<GameInfo>>()

    val linkEvents = MutableLiveData<Event<String>>()

    val errorEvents = MutableLiveData<Event<Unit>>()

    private var disposable: d_2? = null

    private var bonusId = -1

    fun loadBonus(bonusId: Int) {
        // Stored so retry() reloads the same bonus; until this runs, the id stays -1.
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
        linkEvents.o(Event(link))
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    override fun onItemClicked(game: GameInfo) {
        itemIdEvents.o(Event(game.id))
    }

    override fun onItemLongClicked(game: GameInfo) {
        favouriteEvents.o(Event(game))
        // The event is posted before the toggle is subscribed, so it fires whether or not the
        // toggle later succeeds.
        subscribeCompletableWithDefaults(toggleFavouriteRepository.toggleFavourite(game))
    }

    private fun loadBonusDetail() {
        // Dispose any earlier load first so that a retry or a new id never leaves two
        // subscriptions both writing itemsLiveData.
        disposable?.dispose()
        disposable = fetchBonusAndItems(bonusId)
                .subscribeOnIoObservable()
                .A {
                    stateHolder.postState(Ready)
                }
                .x { handleLoadError(it) }
                .z { stateHolder.postState(NamedState()) }
                .Z({ its -> itemsLiveData.o(its) }, IgnoreErrorConsumer.IGNORE_ERROR)
    }

    private fun fetchBonusAndItems(bonusId: Int) = p_2.h(
            bonusRepository.getBonusDetails(bonusId).Q(), // fetch bonus data
            bonusRepository.observeRelatedGames(), // observe related games
            CombineBonusListsFunction())

    private fun handleLoadError(t: Throwable) {
        // a 404 gets its own event instead of an error state
        if (t is u_2 && t.a() == 404) {
            errorEvents.o(Event(Unit))
        } else {
            stateHolder.postState(t.toScreenState())
            logError(t, Reason.GRID_DISPLAY_FAILED)
        }
    }

    private class IgnoreErrorConsumer : f_2<Throwable> {
        private fun ignore(t: Throwable) = Unit

        override fun accept(t: Throwable) = ignore(t)
        companion object {
            val IGNORE_ERROR = IgnoreErrorConsumer()
        }
    }

    fun logError(throwable: Throwable, reason: Reason) = errorHandler.logError(throwable, reason)

    private class CombineBonusListsFunction : c_2<List<BonusItem>, List<BonusItem>, List<BonusItem>> {
        // Bonus items always come first, followed by the related games items.
        private fun combine(bonusItems: List<BonusItem>, relatedGamesItems: List<BonusItem>): List<BonusItem> = bonusItems + relatedGamesItems

        override fun a(bonusItems: List<BonusItem>, relatedGamesItems: List<BonusItem>) = combine(bonusItems, relatedGamesItems)
    }

}
