/*
 * Holds the jackpot screen's state. Repository streams fill the total rows and the provider rows,
 * and the distinct providers found in those rows are combined with the current selection to build
 * a carousel. buildListItems puts total rows before provider rows, and both scrollToProvider and
 * selectProviderAt rely on that order when converting between providers and positions. Visibility
 * changes are forwarded to the poller, and a provider tap refreshes that vendor's games before a
 * navigation event fires.
 */
package cz.garrimex.hry.jackpots.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cz.garrimex.hry.games.list.GameListRepository
import events.Event
import app.handlers.AltJackpotPoller
import app.handlers.PollingControl
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import jackpot.PelbeNoRepository
import app.jackpot2.GameProvider
import app.jackpot2.JackpotCarouselItem
import app.jackpot2.JackpotItem
import app.games.list.TotalJackpotItem
import app.rx.RxViewModel
import app.screenstate.InternetError
import app.screenstate.NamedState
import app.screenstate.ScreenHost
import app.screenstate.ScreenStateHolder

class JackpotViewModel(
    jackpotRepository: PelbeNoRepository,
    private val gameListRepository: GameListRepository,
    private val jackpotFetchProvider: AltJackpotPoller
) : RxViewModel(), PollingControl, JackpotListAdapter.OnProviderClickListener, ScreenHost {
    /**
     * These rows are written from the repository stream, and their latest value is read back for
     * position math.
     */
    val providerItems = MutableLiveData<List<JackpotItem>>()
    val totalItems = MutableLiveData<List<TotalJackpotItem>>()
    val providerChoices = MutableLiveData<List<JackpotCarouselItem>>()
    /**
     * This becomes true once the carousel has at least one entry, which needs both a provider list
     * and a selection.
     */
    val hasSelection: LiveData<Boolean> = providerChoices.map { it.isNotEmpty() }

    val scrollPosition = MutableLiveData<Event<Int>>()
    val navigateEvents = MutableLiveData<Event<Unit>>()

    private val providerIdsSubject: PublishSubject<List<GameProvider>> = PublishSubject.create<List<GameProvider>>()
    private val selectedProviderSubject: PublishSubject<GameProvider> = PublishSubject.create<GameProvider>()

    override val stateHolder: ScreenStateHolder = ScreenStateHolder(NamedState())

    init {
        // combineLatest emits only after both a provider list and a selection have arrived, so the
        // carousel stays empty until selectProviderAt picks a provider. Repeated equal lists or
        // the same selection emit nothing new. LATEST keeps only the newest value when the
        // consumer lags.
        val combined = Flowable.combineLatest(
                providerIdsSubject
                    .observeOn(Schedulers.io())
                    .distinctUntilChanged()
                    .toFlowable(BackpressureStrategy.LATEST),
                selectedProviderSubject
                    .observeOn(Schedulers.io())
                    .distinctUntilChanged()
                    .toFlowable(BackpressureStrategy.LATEST),
                BiFunction<List<GameProvider>, GameProvider, List<JackpotCarouselItem>> { list, selected ->
                    list.map { JackpotCarouselItem(it == selected, it) }
                }
        )
        // setValue must run on the main thread, so this relies on subscribe delivering results
        // there, since both sources observe on io.
        subscribe(combined, { items -> providerChoices.setValue(items) })

        // Each totals emission first publishes its distinct providers to the carousel and only
        // then reaches the subscriber below.
        val jackpotTotal = jackpotRepository.getJackpotTotals().doOnNext { items ->
            publishProviderIds(items)
        }
        subscribe(jackpotTotal, {
            // An empty result is shown as a connection error and leaves the previous provider rows
            // unchanged.
            if (it.isEmpty()) {
                stateHolder.postState(InternetError())
            } else {
                stateHolder.postState(NamedState())
                providerItems.value = it
            }
        })

        subscribe(jackpotRepository.observeTotalJackpots(), { totalItems.value = it })
    }

    /**
     * Total rows come first, then provider rows, and a missing value counts as an empty list.
     */
    private fun buildListItems(): List<Any> = (totalItems.value ?: emptyList()) + (providerItems.value ?: emptyList())

    // Publishes each provider once, in the order of its first appearance
    private fun publishProviderIds(list: List<JackpotItem>) {
        // For example, rows from SYNOT, SYNOT, KAJOT, SYNOT publish the list SYNOT, KAJOT.
        val added = mutableSetOf<GameProvider?>()
        val result = mutableListOf<JackpotItem>()
        list.forEach { item ->
            if (added.add(item.provider)) {
                result += item
            }
        }
        providerIdsSubject.onNext(result.map(JackpotItem::provider))
    }

    override fun onHidden() {
        jackpotFetchProvider.onHidden()
    }

    override fun onShown() {
        jackpotFetchProvider.onShown()
    }

    override fun onProviderSelected(provider: GameProvider) {
        // The navigation event is sent only after the refresh Completable completes.
        val refreshCompletable = gameListRepository.refreshVendor(provider)
        subscribe(refreshCompletable, { navigateEvents.value = Event(Unit) })
    }

    fun scrollToProvider(provider: GameProvider) {
        // The search runs over the combined list, so the position already includes the total rows
        // in front. A provider that is not found emits no scroll.
        val position = buildListItems().indexOfFirst { it is JackpotItem && it.provider == provider }
        if (position != -1) {
            scrollPosition.value = Event(position)
        }
    }

    /**
     * position is an index in the combined list. For example, with 2 total rows, position 5
     * selects provider row 3, while positions 0 and 1 both select row 0 through coerceAtLeast.
     */
    fun selectProviderAt(position: Int, canScrollDown: Boolean) {
        // At the end of the list the last provider counts as selected
        val item = if (!canScrollDown) {
            // lastIndex is -1 when there are no provider rows, and getOrNull then selects nothing.
            providerItems.value.orEmpty().lastIndex
        } else (position - (totalItems.value?.size ?: 0)).coerceAtLeast(0)
        // The position is offset by the total rows, as in scrollToProvider.
        // An out-of-range position selects nothing.
        providerItems.value.orEmpty().getOrNull(item)?.provider?.let { selectedProviderSubject.onNext(it) }
    }
}
