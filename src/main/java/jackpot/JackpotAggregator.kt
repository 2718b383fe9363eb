package jackpot

import Cd.b_2
import Cd.p_2
import Fd.j_2
import Zd.a_2
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import model.JackpotGroup
import jackpot.provider.AdellProvider
import jackpot.provider.ApolloProvider
import jackpot.provider.EgamingProvider
import jackpot.provider.EgtProvider
import jackpot.provider.JackpotProvider
import jackpot.provider.KajotProvider
import jackpot.provider.SynotProvider
import jackpot.provider.Tech4BetProvider

/**
 * Routes work to one provider per GameProvider; merged and combined results span all seven.
 */
class JackpotAggregator(
    apolloJackpotComposer: ApolloProvider,
    kajotJackpotComposer: KajotProvider,
    synotJackpotComposer: SynotProvider,
    tech4BetJackpotComposer: Tech4BetProvider,
    adellJackpotComposer: AdellProvider,
    egtJackpotComposer: EgtProvider,
    eGamingJackpotComposer: EgamingProvider
) {
    /**
     * Iteration over values follows this insertion order, which fixes the order of combined list
     * entries.
     */
    private val composersByProvider: Map<GameProvider, JackpotProvider> = mapOf(
        GameProvider.APOLLO to apolloJackpotComposer,
        GameProvider.KAJOT to kajotJackpotComposer,
        GameProvider.SYNOT to synotJackpotComposer,
        GameProvider.TECH4BET to tech4BetJackpotComposer,
        GameProvider.ADELL to adellJackpotComposer,
        GameProvider.EGT to egtJackpotComposer,
        GameProvider.EGAMING to eGamingJackpotComposer
    )

    fun mergeUpdates(): b_2 =
        b_2.C(composersByProvider.values.map { it.refreshPeriodically().O(a_2.d()) })

    fun getJackpotsFor(provider: GameProvider): p_2<List<Jackpot>> {
        // A provider missing from the map yields an empty list instead of failing.
        return composersByProvider[provider]?.loadJackpots() ?: p_2.R(emptyList())
    }

    fun observeJackpots(): p_2<List<Jackpot>> =
        p_2.i(
            composersByProvider.values.map { it.loadLowestJackpots() },
            JackpotsCombiner
        )

    fun observeTotals(): p_2<List<JackpotGroup>> =
        p_2.i(
            composersByProvider.values.map { it.loadProviderGroups() },
            TotalsCombiner
        )

    private object JackpotsCombiner : j_2<Array<Any>, List<Jackpot>> {
        // Due to erasure this filter only checks for a List, so any list-typed element passes. The
        // rest are dropped, and lists are concatenated in source order, e.g. [[a, b], [c]] gives
        // [a, b, c].
        override fun apply(array: Array<Any>): List<Jackpot> = array.asList().filterIsInstance<List<Jackpot>>()
            .flatten()
    }

    private object TotalsCombiner : j_2<Array<Any>, List<JackpotGroup>> {
        override fun apply(array: Array<Any>): List<JackpotGroup> = array.asList().filterIsInstance<List<JackpotGroup>>()
            .flatten()
    }
}
