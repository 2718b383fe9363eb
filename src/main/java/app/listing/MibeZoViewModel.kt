/*
 * Builds the top-wins screen from one repository fetch: a ticking recent-wins section followed by
 * the weekly highest players. loadData stores the fetched attributes in recentSubject and starts a
 * timer that emits on the click stream after the delay given in those attributes. Both sections
 * derive from recentSubject, and getItems concatenates them. The current user and expandedSubject
 * also feed the ranking section, and dispose cancels a pending timer.
 */
package app.listing

import app.user.UserRepository
import seldarel.ui.DiffableItem2
import cz.garrimex.hry.seldarel.model.ListType
import cz.garrimex.hry.mibezo.api.model.WeeklyMibeZoPlayerDto
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import jalronix.JalroNixItem
import jalronix.JalroNixPending
import jalronix.JalroNixPlayer
import jalronix.JalroNixPosition
import jalronix.JalroNixRecentWinItem
import jalronix.JalroNixRecentWinsListItem
import jalronix.JalroNixTab
import jalronix.JalroNixTitle
import jalronix.JalroNixToggle
import mibezo.MibeZoAttributes
import mibezo.MibeZoRepository

class MibeZoViewModel(
    private val repository: MibeZoRepository,
    private val userRepository: UserRepository
) : ListViewModel() {
    /**
     * The pending refresh timer, replaced on each successful load.
     */
    private var refreshJob: Disposable? = null
    override fun getListType(): ListType {
        return ListType.TOP_WINS
    }

    private object RecentAndTopCombiner :
        BiFunction<List<JalroNixItem>, List<JalroNixItem>, List<DiffableItem2>> {
        override fun apply(recentWins: List<JalroNixItem>, mibeZo: List<JalroNixItem>): List<DiffableItem2> {
            return recentWins + mibeZo
        }
    }

    /**
     * Has no default, so getItems emits nothing until loadData succeeds or fails. A failure pushes
     * empty attributes, so both sections fall back to empty lists.
     */
    private val recentSubject = BehaviorProcessor.create<MibeZoAttributes>()
    private val expandedSubject = BehaviorProcessor.createDefault(false)
    private val clickSubject = PublishProcessor.create<Unit>()
    override fun getItems(): Flowable<List<DiffableItem2>> {
        return Flowable.combineLatest(recentWinsStream(), combinedStream(), RecentAndTopCombiner)
    }

    override fun loadData(): Completable {
        return repository.mibeZoStream()
            .doOnSuccess { attributes ->
                scheduleRefresh(attributes.recentWinsAttributes?.secondsToNextFetch)
                recentSubject.onNext(attributes)
            }
            .doOnError {
                recentSubject.onNext(MibeZoAttributes(null, null))
            }
            .ignoreElement()
    }

    fun dispose() {
        refreshJob?.dispose()
    }

    fun getClicks(): Flowable<Unit> {
        return clickSubject
    }

    /**
     * time counts seconds since the ticker started. Example: wins with intervals 0, 5 and 10 at
     * time 7 give index 1. An empty list still adds the title and an index of -1, while null adds
     * nothing.
     */
    private fun buildRecentWinsAt(recent: List<JalroNixRecentWinItem>?, time: Long): List<JalroNixItem> {
        return buildList {
            if (recent != null) {
                add(JalroNixTitle(JalroNixTab.RECENT))
                // Selects the last win already due at this tick, -1 if none
                add(
                    JalroNixRecentWinsListItem(
                        items = recent,
                        index = recent.indexOfLast { item -> item.interval <= time })
                )
            }
        }
    }

    /**
     * Positions are one-based in list order, and more than five players appends a toggle. The
     * shapes are set after building: the first item gets TOP and the last gets BOTTOM, so a
     * toggle, when present, takes BOTTOM. For a single item, SINGLE overrides both because it runs
     * last. An empty input yields only the pending item, with no shape set.
     */
    private fun buildMibeZoFor(
        players: List<WeeklyMibeZoPlayerDto>,
        playerId: String?
    ): List<JalroNixItem> {
        if (players.isEmpty())
            return listOf(JalroNixPending)
        val items = players.mapIndexed { index, dto ->
            JalroNixPlayer(
                position = index + 1,
                name = dto.playerName,
                winCzk = dto.win.toString().toBigDecimal(),
                isActivePlayer = playerId == dto.playerId
            )
        }
        return buildList<JalroNixItem> {
            addAll(items)
            if (items.size > 5) {
                add(JalroNixToggle(true))
            }
        }.also { list ->
            list.firstOrNull()?.setShapeAppearance(JalroNixPosition.TOP)
            list.lastOrNull()?.setShapeAppearance(JalroNixPosition.BOTTOM)
            list.singleOrNull()?.setShapeAppearance(JalroNixPosition.SINGLE)
        }
    }

    /**
     * switchMap cancels the previous ticker whenever new attributes arrive, restarting time at 0.
     * distinctUntilChanged drops ticks whose built list equals the previous one.
     */
    private fun recentWinsStream(): Flowable<List<JalroNixItem>> {
        return recentSubject.switchMap { newState ->
            val recent = newState.recentWinsAttributes
            recent?.let { attrs ->
                Flowable.interval(0L, 1L, TimeUnit.SECONDS).map { time ->
                    buildRecentWinsAt(attrs.items, time)
                }
            } ?: Flowable.just(listOf())
        }.distinctUntilChanged()
    }

    /**
     * Rebuilds the ranking whenever the attributes, the users or the expanded flag change. The
     * first user's playerId marks the active player. When collapsed, only items reporting
     * isInTopFive remain, and the toggle receives the current flag.
     */
    private fun combinedStream(): Flowable<List<JalroNixItem>> {
        return Flowable.combineLatest(
            recentSubject,
            userRepository.observeUsers().toFlowable(BackpressureStrategy.LATEST),
            expandedSubject,
            { mibeZo, list, expanded ->
                buildList {
                    mibeZo.highest?.let { highest ->
                        add(JalroNixTitle(JalroNixTab.WEEK_HIGHEST))
                        addAll(buildMibeZoFor(highest, list.firstOrNull()?.playerId))
                    }
                }
                    .filter { item -> expanded || item.isInTopFive() }
                    .map { item ->
                        if (item is JalroNixToggle) {
                            item.withExpanded(expanded)
                        } else {
                            item
                        }
                    }
            }
        )
    }

    /**
     * A null delay only cancels the old timer, so no refresh follows.
     */
    private fun scheduleRefresh(interval: Long?) {
        refreshJob?.dispose()
        interval?.let { backoff ->
            refreshJob =
                Completable.timer(backoff, TimeUnit.SECONDS)
                    .subscribe { clickSubject.onNext(Unit) }
        }
    }

    fun setExpanded(expanded: Boolean) {
        expandedSubject.onNext(expanded)
    }
}
