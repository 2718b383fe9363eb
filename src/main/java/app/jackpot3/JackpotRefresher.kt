/*
 * Polls the total jackpot API every three seconds, starting immediately, and stores each total in
 * JackpotCache, whose stream observeJackpots passes on. The Completable from startRefresh polls
 * only while it is subscribed, and a failed request is swallowed so the loop keeps running.
 */
package app.jackpot3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.jackpot.TotalJackpotApi
import cz.garrimex.hry.jackpots.api.model.TotalJackpotResponse
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class JackpotRefresher(
    private val cache: JackpotCache,
    private val api: TotalJackpotApi,
) {

    fun observeJackpots(): Observable<List<BigDecimal>> {
        return cache.observeJackpots()
    }

    fun startRefresh(): Completable {
        return Observable.interval(0L, DefaultReportDispatchInterval.inWholeSeconds, TimeUnit.SECONDS)
                .concatMapCompletable {
                    api.getTotalJackpot().doOnSuccess(JackpotTotalConsumer(this)).ignoreElement().onErrorComplete()
                }
    }

    private class JackpotTotalConsumer(private val party: JackpotRefresher) : Consumer<TotalJackpotResponse> {
        fun cacheTotal(it: TotalJackpotResponse) {
            party.cache.updateJackpot(it.total)
        }

        override fun accept(t: TotalJackpotResponse) {
            cacheTotal(t)
        }
    }

    companion object {
        private val DefaultReportDispatchInterval = 3.seconds
    }
}
