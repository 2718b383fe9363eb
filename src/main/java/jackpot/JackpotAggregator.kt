/*
 * Groups one JackpotProvider per GameProvider and fans requests out to them. mergeUpdates runs all
 * periodic refreshes at once on the io scheduler, and getJackpotsFor asks a single provider.
 * observeJackpots and observeTotals join every provider's stream with combineLatest. The combined
 * lists follow the map's entry order and appear only after each provider has emitted at least
 * once.
 */
package jackpot

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import app.jackpot2.JackpotItem
import jackpot.provider.AdellProvider
import jackpot.provider.ApolloProvider
import jackpot.provider.EgamingProvider
import jackpot.provider.EgtProvider
import jackpot.provider.JackpotProvider
import jackpot.provider.KajotProvider
import jackpot.provider.SynotProvider
import jackpot.provider.Tech4BetProvider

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
     * mapOf keeps insertion order, so values, and with them the combined lists, run from APOLLO to
     * EGAMING.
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

    /**
     * The merged Completable completes when every refresh completes and fails as soon as any one
     * of them fails.
     */
    fun mergeUpdates(): Completable =
        Completable.merge(composersByProvider.values.map { it.refreshPeriodically().subscribeOn(Schedulers.io()) })

    fun getJackpotsFor(provider: GameProvider): Observable<List<Jackpot>> {
        // A provider with no entry gives one empty list instead of an error.
        return composersByProvider[provider]?.loadJackpots() ?: Observable.just(emptyList())
    }

    /**
     * Re-emits whenever any provider's lowest jackpots change, using the latest list from every
     * other provider.
     */
    fun observeJackpots(): Observable<List<Jackpot>> =
        Observable.combineLatest(
            composersByProvider.values.map { it.loadLowestJackpots() },
            JackpotsCombiner
        )

    fun observeTotals(): Observable<List<JackpotItem>> =
        Observable.combineLatest(
            composersByProvider.values.map { it.loadProviderGroups() },
            TotalsCombiner
        )

    private object JackpotsCombiner : Function<Array<Any>, List<Jackpot>> {
        // Due to erasure this filter only checks for a List, so any list-typed element passes. The
        // rest are dropped, and lists are concatenated in source order without the null of a
        // provider that has no stored jackpot yet, e.g. [[a, b], [null], [c]] gives [a, b, c].
        override fun apply(array: Array<Any>): List<Jackpot> = array.asList().filterIsInstance<List<Jackpot?>>()
            .flatten().filterNotNull()
    }

    /**
     * Same type check as JackpotsCombiner, but without null removal, e.g. [[x], [y, z]] gives [x,
     * y, z].
     */
    private object TotalsCombiner : Function<Array<Any>, List<JackpotItem>> {
        override fun apply(array: Array<Any>): List<JackpotItem> = array.asList().filterIsInstance<List<JackpotItem>>()
            .flatten()
    }
}
