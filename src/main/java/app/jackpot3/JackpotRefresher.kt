package app.jackpot3

import Cd.b_2
import Cd.p_2
import app.jackpot.TotalJackpotApi
import cz.garrimex.hry.jackpots.api.model.TotalJackpotResponse
import Fd.f_2
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class JackpotRefresher(
    private val cache: JackpotCache,
    private val api: TotalJackpotApi,
) {

    fun observeJackpots(): p_2<List<BigDecimal>> {
        return cache.observeJackpots()
    }

    fun startRefresh(): b_2 {
        // The 3-second interval is passed as the whole number 3 together with TimeUnit.SECONDS.
        return p_2.O(0L, DefaultReportDispatchInterval.inWholeSeconds, TimeUnit.SECONDS)
                .m {
                    api.totalJackpot.p(JackpotTotalConsumer(this)).A().F()
                }
    }

    /**
     * Holds the refresher only to reach its cache, and each response's total is written straight
     * into it.
     */
    private class JackpotTotalConsumer(private val party: JackpotRefresher) : f_2<TotalJackpotResponse> {
        fun cacheTotal(it: TotalJackpotResponse) {
            party.cache.updateJackpot(it.total)
        }

        override fun accept(t: TotalJackpotResponse) {
            cacheTotal(t)
        }
    }

    companion object {
        /**
         * inWholeSeconds drops any sub-second part, so this must stay a whole number of seconds.
         */
        private val DefaultReportDispatchInterval = 3.seconds
    }
}
