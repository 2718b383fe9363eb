package jackpot

import Cd.b_2
import Cd.p_2
import Fd.c_2
import Fd.j_2
import Zd.a_2
import app.games.list.HighestJackpotItem
import banner.JackpotItem
import app.games.list.TotalJackpotItem
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import app.jackpot2.JackpotAggregate
import model.JackpotGroup
import remoteconfig.RemoteConfigRepository
import app.jackpot3.JackpotRefresher
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PelbeNoRepository(
    private val jackpotAggregator: JackpotAggregator,
    private val totalJackpotRepository: JackpotRefresher,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    companion object

    /**
     * Which refreshes run depends on the remote banner config; an empty config starts none.
     */
    fun prepareBannerUpdates(): b_2 {
        return remoteConfigRepository.getJackpotBanners()
            .v { displayedPelbeNoType ->
                if (displayedPelbeNoType.isEmpty()) {
                    b_2.l()
                } else {
                    displayedPelbeNoType.map {
                        when (it) {
                            JackpotAggregate.HIGHEST -> jackpotAggregator.mergeUpdates()
                            // The when has no else branch, so every JackpotAggregate value needs
                            // its own case here and in observeBanners.
                            JackpotAggregate.TOTAL -> totalJackpotRepository.startRefresh()
                        }.O(a_2.d())
                    }.let { b_2.C(it) }
                }
            }
    }

    /**
     * Unlike prepareBannerUpdates, this refreshes both sources regardless of the remote banner
     * config.
     */
    fun refreshAllJackpots(): b_2 = b_2.D(
        jackpotAggregator.mergeUpdates().O(a_2.d()),
        totalJackpotRepository.startRefresh().O(a_2.d())
    )

    fun getJackpotsFor(provider: GameProvider): p_2<List<Jackpot>> = jackpotAggregator.getJackpotsFor(provider)

    // Shows a different one of the jackpots every 10 seconds.
    private fun buildRotatingJackpots(): p_2<List<JackpotItem>> {
        return p_2.h(
            p_2.O(0, 10, TimeUnit.SECONDS),
            jackpotAggregator.observeJackpots(),
            RotatingJackpotSelector
        )
    }

    fun observeBanners(): p_2<List<JackpotItem>> {
        return remoteConfigRepository.getJackpotBanners()
            .x { displayedPelbeNoType ->
                if (displayedPelbeNoType.isEmpty()) {
                    p_2.R(emptyList())
                } else {
                    // One stream per configured banner type; combined output keeps the config's
                    // order.
                    displayedPelbeNoType.map {
                        when (it) {
                            JackpotAggregate.HIGHEST -> buildRotatingJackpots()
                            JackpotAggregate.TOTAL -> observeTotalJackpots()
                        }
                    }.let {
                        p_2.i(it, BannerListCombiner)
                    }
                }
            }
    }

    fun getJackpotTotals(): p_2<List<JackpotGroup>> = jackpotAggregator.observeTotals()

    fun observeTotalJackpots(): p_2<List<TotalJackpotItem>> =
        totalJackpotRepository.observeJackpots()
            .S(TotalJackpotMapper)

    private object BannerListCombiner : j_2<Array<Any>, List<JackpotItem>> {
        // Every source emits a list, and their items are concatenated into one banner list.
        override fun apply(it: Array<Any>): List<JackpotItem> = it.filterIsInstance<List<JackpotItem>>()
            .flatten()
    }

    private object RotatingJackpotSelector : c_2<Long, List<Jackpot>, List<JackpotItem>> {
        override fun a(timestamp: Long, t2: List<Jackpot>): List<JackpotItem> {
            return selectBanner(timestamp, t2)
        }

        fun selectBanner(timestamp: Long, jackpots: List<Jackpot>): List<JackpotItem> {
            // Guards the modulo below, which would throw ArithmeticException when the list is
            // empty.
            if (jackpots.isEmpty()) return emptyList()
            // Tick count picks the jackpot cyclically, e.g. tick 7 with 3 jackpots gives 7 % 3 =
            // 1, the second entry.
            val index = (timestamp % jackpots.size).toInt()
            val selected = jackpots[index]
            // Wrapped in a single-item list so it can be flattened together with the total
            // banners.
            return listOf(HighestJackpotItem(
                provider = selected.provider,
                value = selected.valueInCzk
            ))
        }
    }

    private object TotalJackpotMapper : j_2<List<BigDecimal>, List<TotalJackpotItem>> {
        override fun apply(list: List<BigDecimal>): List<TotalJackpotItem> {
            return list.map { TotalJackpotItem(it) }
        }
    }
}
