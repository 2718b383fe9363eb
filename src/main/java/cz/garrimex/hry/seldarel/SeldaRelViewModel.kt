/*
 * Drives a sectioned list screen. A BehaviorSubject holding the selected ListType is the single
 * trigger: each emission picks one of three list composers, starts its load and streams its items
 * into sectionsData. A combineLatest over the same subject, the user flags and the section updates
 * builds the option bar into carouselsData. User login, registration state and top-wins clicks
 * re-emit the current type to force a reload, and adapter callbacks turn clicks into one-shot
 * Event values on LiveData. All subscriptions start in init, and onCleared disposes the top-wins
 * composer and stops the ticker.
 */
package cz.garrimex.hry.seldarel

import seldarel.ui.adapter.RewardsAdapter
import seldarel.ui.adapter.SectionAdapter
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apilogs.PlainLogRepository
import bonus2.BonusLinkItem
import app.seldevio.SeldaRelScreenView
import app.seldevio.BonusListLiveData
import contests.Calverio
import contests.ContestType
import contests.ContestsConfiguration
import cz.garrimex.apilogs.api.model.Reason
import cz.garrimex.hry.seldarel.gamescontest.GamesInContest
import cz.garrimex.hry.seldarel.model.ListType
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import events.Event
import hostpage.gamelist.StateProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.listing.BonusesViewModel
import app.listing.ContestsViewModel
import app.listing.ListViewModel
import app.listing.MibeZoViewModel
import app.registration.UserVerificationStore
import reports.ErrorReporter
import reports.ThrottledErrorReporter
import app.rx.RxViewModel
import app.ticker.Ticker
import app.ticker.TimerTicker
import jalronix.JalroNixRecentWinItem
import seldarel.ui.ContestHeader
import seldarel.ui.DiffableItem2
import seldarel.ui.IdleItem
import seldarel.ui.ListItem
import seldarel.ui.Refreshable
import seldarel.ui.TopListOption
import bonus.updates.BonusUpdatesChecker
import bonus.updates.UpdatesInSection
import app.user.UserRepository
import utils.hasItemsOfType

/**
 * Adapter click callbacks and StateProvider are implemented here directly, while error reporting
 * is delegated to a ThrottledErrorReporter over apiLogger and Ticker calls go to tickerDelegate.
 */
class SeldaRelViewModel(
    private val userRepository: UserRepository,
    private val apiLogger: PlainLogRepository,
    private val tickerDelegate: TimerTicker,
    private val lastUserRegisteredDataStore: UserVerificationStore,
    private val configuration: ContestsConfiguration,
    private val updateRepository: BonusUpdatesChecker,

    private val bonusesComposer: BonusesViewModel,
    private val contestsComposer: ContestsViewModel,
    private val jalroNixComposer: MibeZoViewModel,

    ) : RxViewModel(),
    ErrorReporter by ThrottledErrorReporter(
        apiLogger,
    ),
    RewardsAdapter.OnRewardsClickListener,
    SectionAdapter.OptionClickListener,
    StateProvider,
    Ticker by tickerDelegate {

    /**
     * Starts with IdleItem so the screen has content before the first section loads;
     * observeSections also reads this value to decide whether a reload is needed.
     */
    val sectionsData = MutableLiveData<List<DiffableItem2>>(listOf(IdleItem))

    val carouselsData = MutableLiveData<List<ListItem>>()

    val itemClickData = MutableLiveData<Event<BonusLinkItem>>()

    val itemSecondaryClickData = MutableLiveData<Event<BonusLinkItem>>()

    val refreshEvent = MutableLiveData<Unit>()

    val rulesUrlEvent = MutableLiveData<Event<String>>()

    val sectionEvent = MutableLiveData<Event<Unit>>()

    val positionEvent = MutableLiveData<Event<Int>>()

    val contestInfoEvent = MutableLiveData<Event<ContestPromotionParameters>>()

    val pagingData: LiveData<SeldaRelScreenView> = BonusListLiveData(sectionsData)

    val errorEvent = MutableLiveData<Event<Throwable>>()

    val gamesEvent = MutableLiveData<Event<GamesInContest>>()

    val linkEvent = MutableLiveData<Event<String>>()

    /**
     * Created with no initial value, so nothing loads until a type is emitted. Re-emitting the
     * same type is how the other observers force a reload, because switchMap restarts on every
     * emission, even an equal one.
     */
    private val listTypeSubject: BehaviorSubject<ListType> = BehaviorSubject.create()

    /**
     * Holds ids of contest headers already reported, and is never cleared, so each header is
     * impressed at most once per ViewModel.
     */
    private val impressedIds: MutableList<String> = mutableListOf()

    private fun composerFor(type: ListType): ListViewModel = when (type) {
        ListType.BONUSES -> bonusesComposer
        ListType.CONTESTS -> contestsComposer
        ListType.TOP_WINS -> jalroNixComposer
    }

    private val sectionTypes: List<ContestType> = listOf(
        ListType.CONTESTS, ListType.TOP_WINS, ListType.BONUSES, Calverio,
    )

    /**
     * CONTESTS is dropped when the configuration has no rules url. The other three always stay, in
     * the order CONTESTS, TOP_WINS, BONUSES, Calverio.
     */
    private fun visibleOptions(): List<ContestType> =
        sectionTypes
            .filter { it != ListType.CONTESTS || configuration.hasContestRulesUrl() }

    private var savedState: Parcelable? = null

    init {
        observeSections()
        observeUserLogin()
        observeUserRegistration()
        observeUpdates()
        observeCarousels()
        observeJalroNixUpdates()
    }

    override fun getSavedState(): Parcelable? = savedState

    private fun observeUserRegistration() {
        // skip(1) ignores the first state. Only later changes trigger a reload, and only while
        // BONUSES is the shown list.
        lastUserRegisteredDataStore.observeState()
            .distinctUntilChanged()
            .skip(1)
            .let { subscribe(it, {
                if (listTypeSubject.value == ListType.BONUSES) {
                    listTypeSubject.onNext(ListType.BONUSES)
                }
            }) }
    }

    private fun observeJalroNixUpdates() {
        // Each click from the top-wins composer re-emits TOP_WINS while that list is shown, and
        // observeSections always reloads that type.
        jalroNixComposer.getClicks()
            .let { subscribe(it, {
                if (listTypeSubject.value == ListType.TOP_WINS) {
                    listTypeSubject.onNext(ListType.TOP_WINS)
                }
            }) }
    }

    private fun observeCarousels() {
        // Nothing is emitted until all three sources have emitted once. The flags collapse to true
        // if any flag is set, and that value decides whether the Calverio option is shown.
        Observable.combineLatest(
            listTypeSubject,
            userRepository.observeFlags()
                .distinctUntilChanged()
                .map { list -> list.any { it } },
            updateRepository.observeAllSections(),
            ::buildSections,
        )
            .let { subscribe(it, {
                carouselsData.postValue(it)
            }) }
    }

    private fun observeUserLogin() {
        userRepository.observeUsers()
            .distinctUntilChanged { it.firstOrNull()?.playerId ?: "" }
            .skip(1) // React only to changes of the first user's id, not to the initial one.
            .let { subscribe(it, {
                val type = listTypeSubject.value
                // On a login change with no selection yet, CONTESTS is selected. If another list
                // is shown, it is left untouched.
                if (type == null || type == ListType.CONTESTS) {
                    listTypeSubject.onNext(ListType.CONTESTS)
                }
            }) }
    }

    private fun observeSections() {
        // switchMap drops the previous composer's item stream whenever the type changes.
        listTypeSubject
            .switchMap { type ->
                val composer = composerFor(type)
                // Reload unless the section's items are already shown; top wins always reload.
                val reload = !(sectionsData.value ?: emptyList()).hasItemsOfType(type) ||
                    composer is MibeZoViewModel
                // The load runs in its own subscription, so switchMap does not cancel it. The
                // items themselves arrive through observeItems.
                loadSection(composer, reload)
                composer.observeItems().toObservable()
            }
            .let { subscribe(it, {
                sectionsData.value = it
            }) }
    }

    /**
     * x is passed on to composer.load. Errors are always reported as GRID_DISPLAY_FAILED but reach
     * errorEvent only when x is false. doOnEvent posts refreshEvent on success and failure alike.
     */
    private fun loadSection(composer: ListViewModel, x: Boolean) {
        composer.load(x)
            .doOnEvent { refreshEvent.postValue(Unit) }
            .let { subscribe(it,
                error = {
                    report(it, Reason.GRID_DISPLAY_FAILED)
                    if (!x) {
                        errorEvent.value = Event(it)
                    }
                },
            ) }
    }

    private fun observeUpdates() {
        // map is used only for its side effect on each tick: every Refreshable item currently in
        // sectionsData is updated in place. ignoreElements discards the results, so the
        // subscription just keeps the ticks flowing.
        tickerDelegate.getTicks()
            .map {
                sectionsData.value.orEmpty()
                    .filterIsInstance<Refreshable>()
                    .forEach(Refreshable::update)
            }
            .ignoreElements()
            .let { subscribe(it) }
    }

    /**
     * fromIndex is inclusive and toIndex exclusive, as in subList; for example, 2 and 5 check
     * items 2, 3 and 4. Indexes outside the list throw IndexOutOfBoundsException.
     */
    private fun filterNewItems(fromIndex: Int, toIndex: Int): List<ContestHeader> = (sectionsData.value.orEmpty()
        .subList(fromIndex, toIndex)
        .filterIsInstance<ContestHeader>()
        .filterNot { impressedIds.contains(it.id) })

    private fun trackEvent(id: String, contestName: String, eventAction: EventAction) {
        contestInfoEvent.value =
            Event(ContestPromotionParameters(id, contestName, eventAction))
    }

    override fun onContestClicked(contestId: String, contestName: String) {
        // The tracking event is sent only when toggleContest returns true.
        if (contestsComposer.toggleContest(contestId)) {
            trackEvent("tournament.moreInfo", contestName, EventAction.SHOW)
        }
    }

    fun trackImpressions(firstItemIndex: Int, lastItemIndex: Int) {
        // Filtering the range and recording the ids both run on Schedulers.single(), so two
        // overlapping calls are processed one after the other. A header is then not tracked twice.
        Single.fromCallable {
            filterNewItems(
                firstItemIndex,
                lastItemIndex,
            )
        }
            .doOnSuccess {
                impressedIds.addAll(
                    it.map(
                        ContestHeader::id,
                    ),
                )
            }
            .subscribeOn(Schedulers.single())
            .let { subscribe(it, { list ->
                list.forEach {
                    trackEvent("tournament", it.title, EventAction.IMPRESS)
                }
            }) }
    }

    override fun onFinishedContestsClicked() {
        // Opens the configured rules url without checking whether it is present.
        rulesUrlEvent.value = Event(configuration.contestRulesUrl)
    }

    override fun onGameIdsClicked(gameIds: List<Int>, contestName: String) {
        trackEvent("tournament", contestName, EventAction.SHOW)
        gamesEvent.value = Event(GamesInContest(gameIds))
    }

    override fun onItemClicked(item: BonusLinkItem) {
        // Inactive items are ignored. A null or blank link goes to itemClickData, and any other
        // link goes to itemSecondaryClickData.
        if (item.isActive) {
            if (item.link.isNullOrBlank()) {
                itemClickData.value = Event(item)
            } else {
                itemSecondaryClickData.value = Event(item)
            }
        }
    }

    override fun onRewardsToggleClicked(isExpanded: Boolean) {
        jalroNixComposer.setExpanded(isExpanded)
    }

    override fun onRecentWinClicked(item: JalroNixRecentWinItem) {
        positionEvent.value = Event(item.gameId)
    }

    override fun onLinkClicked(link: String) {
        linkEvent.value = Event(link)
    }

    override fun onContestRulesClicked(contestRulesUrl: String) {
        if (contestRulesUrl != null) {
            rulesUrlEvent.value = Event(contestRulesUrl)
        }
    }

    override fun saveState(viewState: Parcelable) {
        savedState = viewState
    }

    override fun onListTypeClicked(listType: ListType) {
        listTypeSubject.onNext(listType)
    }

    fun selectDefaultListType() {
        // Re-emits the current type to reload it, or selects CONTESTS when nothing has been chosen
        // yet.
        listTypeSubject.value?.let {
            listTypeSubject.onNext(it)
        } ?: listTypeSubject.onNext(ListType.CONTESTS)
    }

    override fun onOptionClick(optionType: ContestType) {
        // Calverio is not a ListType, so it raises sectionEvent instead of changing the selected
        // list.
        if (optionType == Calverio) {
            sectionEvent.value = Event(Unit)
        } else if (optionType is ListType) {
            listTypeSubject.onNext(optionType)
        }
    }

    fun selectListTypeByQuery(query: String) {
        // Matching ignores case and goes through onOptionClick. "contests" falls back to the first
        // visible ListType when CONTESTS is hidden, which is TOP_WINS given the fixed order. Any
        // other unknown query picks that same first visible ListType, so "Bonuses" gives BONUSES
        // while "foo" gives CONTESTS or TOP_WINS.
        when (query.lowercase()) {
            "bonuses" -> ListType.BONUSES
            "contests" -> {
                val visible = visibleOptions()
                ListType.CONTESTS.takeIf { visible.contains(it) } ?: visible.filterIsInstance<ListType>().first()
            }
            else -> visibleOptions().filterIsInstance<ListType>().first()
        }.also(::onOptionClick)
    }

    override fun onCleared() {
        super.onCleared()
        // The top-wins composer is disposed and the ticker stopped only after the base class has
        // cleared its subscriptions.
        jalroNixComposer.dispose()
        stop()
    }

    /**
     * Each option is marked as having updates when the first section of its type reports
     * hasUpdates, and false when there is no such section. It is marked selected when it equals
     * listType.
     */
    private fun buildSections(listType: ListType, showCalverio: Boolean, updatesInSections: List<UpdatesInSection>): List<ListItem> {
        return visibleOptions()
            .filter { it !is Calverio || showCalverio }
            .map {
                TopListOption(
                    it,
                    updatesInSections.firstOrNull { section -> section.type == it }?.hasUpdates == true,
                    listType == it,
                )
            }
            .let {
                // All options are wrapped in one ListItem when there is more than one. Otherwise
                // no option bar is emitted.
                if (it.size > 1) {
                    listOf(ListItem(it))
                } else {
                    listOf()
                }
            }
    }
}
