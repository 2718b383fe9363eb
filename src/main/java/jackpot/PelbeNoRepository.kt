/*
 * Turns the remote list of JackpotAggregate banner types into work and display streams.
 * prepareBannerUpdates starts the refresh behind each listed type, while observeBanners builds the
 * matching banner stream. HIGHEST uses the aggregator's combined jackpots, shown one at a time on
 * a 10-second rotation, and TOTAL uses the refresher's amounts. The remaining methods start both
 * refreshes whatever the config says, or pass aggregator and refresher streams through.
 */
package jackpot

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.games.list.HighestJackpotItem
import app.games.list.JackpotItem
import app.games.list.TotalJackpotItem
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import app.jackpot2.JackpotAggregate
import app.jackpot3.JackpotRefresher
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PelbeNoRepository(
    private val jackpotAggregator: JackpotAggregator,
    private val totalJackpotRepository: JackpotRefresher,
    private val remoteConfigRepository: pelbeno.PelbeNoRepository
) {
    companion object

    /**
     * An empty list completes at once. Otherwise one refresh per listed type runs on io and all
     * are merged, so a type listed twice starts its refresh twice.
     */
    fun prepareBannerUpdates(): Completable {
        return remoteConfigRepository.getJackpotBanners()
            .flatMapCompletable { displayedPelbeNoType ->
                if (displayedPelbeNoType.isEmpty()) {
                    Completable.complete()
                } else {
                    displayedPelbeNoType.map {
                        when (it) {
                            JackpotAggregate.HIGHEST -> jackpotAggregator.mergeUpdates()
                            JackpotAggregate.TOTAL -> totalJackpotRepository.startRefresh()
                        }.subscribeOn(Schedulers.io())
                    }.let { Completable.merge(it) }
                }
            }
    }

    fun refreshAllJackpots(): Completable = Completable.mergeArray(
        jackpotAggregator.mergeUpdates().subscribeOn(Schedulers.io()),
        totalJackpotRepository.startRefresh().subscribeOn(Schedulers.io())
    )

    fun getJackpotsFor(provider: GameProvider): Observable<List<Jackpot>> = jackpotAggregator.getJackpotsFor(provider)

    // Shows a different one of the jackpots every 10 seconds.
    private fun buildRotatingJackpots(): Observable<List<JackpotItem>> {
        // interval emits 0, 1, 2 and so on, starting immediately; a new jackpot list also triggers
        // a pick with the latest tick.
        return Observable.combineLatest(
            Observable.interval(0, 10, TimeUnit.SECONDS),
            jackpotAggregator.observeJackpots(),
            RotatingJackpotSelector
        )
    }

    /**
     * An empty list emits one empty list. Otherwise nothing appears until every chosen stream has
     * emitted, and items follow config order, e.g. [HIGHEST, TOTAL] gives the rotating item, then
     * the totals.
     */
    fun observeBanners(): Observable<List<JackpotItem>> {
        return remoteConfigRepository.getJackpotBanners()
            .flatMapObservable { displayedPelbeNoType ->
                if (displayedPelbeNoType.isEmpty()) {
                    Observable.just(emptyList())
                } else {
                    displayedPelbeNoType.map {
                        when (it) {
                            JackpotAggregate.HIGHEST -> buildRotatingJackpots()
                            JackpotAggregate.TOTAL -> observeTotalJackpots()
                        }
                    }.let {
                        Observable.combineLatest(it, BannerListCombiner)
                    }
                }
            }
    }

    /**
     * Emits app.jackpot2.JackpotItem totals, a different type from the banner items above.
     */
    fun getJackpotTotals(): Observable<List<app.jackpot2.JackpotItem>> = jackpotAggregator.observeTotals()

    fun observeTotalJackpots(): Observable<List<TotalJackpotItem>> =
        totalJackpotRepository.observeJackpots()
            .map(TotalJackpotMapper)

    private object BannerListCombiner : Function<Array<Any>, List<JackpotItem>> {
        // Erasure lets any list through; the lists are joined in the order of their sources.
        override fun apply(it: Array<Any>): List<JackpotItem> = it.filterIsInstance<List<JackpotItem>>()
            .flatten()
    }

    private object RotatingJackpotSelector : BiFunction<Long, List<Jackpot>, List<JackpotItem>> {
        override fun apply(timestamp: Long, t2: List<Jackpot>): List<JackpotItem> {
            return selectBanner(timestamp, t2)
        }

        fun selectBanner(timestamp: Long, jackpots: List<Jackpot>): List<JackpotItem> {
            // No jackpots yet means no banner, and it avoids a modulo by zero.
            if (jackpots.isEmpty()) return emptyList()
            // The tick wraps over the list, e.g. tick 12 with 5 jackpots selects index 2.
            val index = (timestamp % jackpots.size).toInt()
            val selected = jackpots[index]
            return listOf(HighestJackpotItem(
                provider = selected.provider,
                value = selected.valueInCzk
            ))
        }
    }

    private object TotalJackpotMapper : Function<List<BigDecimal>, List<TotalJackpotItem>> {
        override fun apply(list: List<BigDecimal>): List<TotalJackpotItem> {
            return list.map { TotalJackpotItem(it) }
        }
    }
}
