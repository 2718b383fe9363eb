/*
 * Polls a game provider's jackpot feed into a DAO and reads stored values back as domain and
 * list-item models. Subclasses supply only fetchJackpots. refreshPeriodically drives the steps
 * fetch, drop untyped entries, then dao.save on a timer. Each load method maps every
 * dao.findByProvider emission for the GameProvider given to the constructor. The dao and
 * configuration fields are shared by all methods and are looked up by that provider.
 */
package jackpot.provider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.jackpot.Configuration
import app.jackpot.JackpotProviderConfiguration
import dao.JackpotDao
import mirazo.JackpotEntity
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import app.jackpot2.JackpotButtonItem
import app.jackpot2.JackpotItem
import app.jackpot2.JackpotTitleItem
import app.jackpot2.JackpotValueItem
import jackpot.response.JackpotResponse
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class JackpotProvider(private val provider: GameProvider) {

    /**
     * Both lateinit fields must be set before any other method is called; reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dao: JackpotDao
    lateinit var configuration: Configuration

    abstract fun fetchJackpots(url: String): Single<List<JackpotResponse>>

    fun refreshPeriodically(): Completable {
        // Emits at once, then every refreshPeriod seconds. The period is read only once, at
        // subscription, while the url is looked up again on each tick.
        return Observable.interval(0, findProviderConfig().refreshPeriod, TimeUnit.SECONDS)
                .concatMapCompletable {
                    // A failed fetch is logged and replaced by an empty list, so dao.save still
                    // runs with no entities. onErrorComplete swallows save errors, so the timer
                    // keeps running.
                    fetchJackpots(findProviderConfig().url)
                            .doOnError { Timber.e(it) }
                            .onErrorReturn { listOf() }
                            .flatMapCompletable { list ->
                                Completable.fromAction {
                                    // Jackpots without a tier are skipped
                                    val responses = mutableListOf<JackpotEntity>()
                                    for (jackpot in list) {
                                        responses.add(
                                                jackpot.type?.let {
                                                    JackpotEntity(
                                                            it,
                                                            findProviderConfig().provider, jackpot.newValue
                                                    )
                                                } ?: continue
                                        )
                                    }
                                    dao.save(responses, provider)
                                }
                            }
                            .onErrorComplete()
                }
    }

    /**
     * Throws NoSuchElementException when configuration has no entry for this provider, which fails
     * any fetch or refresh that calls it.
     */
    protected fun findProviderConfig(): JackpotProviderConfiguration {
        return configuration
                .providers
                .first { it.provider == provider }
    }

    fun loadJackpots(): Observable<List<Jackpot>> {
        return dao.findByProvider(provider).map { list ->
            list.map {
                Jackpot(it.tier, it.provider, it.value)
            }
        }
    }

    /**
     * Each DAO emission yields a one-element list, which holds null when nothing is stored for
     * this provider.
     */
    fun loadLowestJackpots(): Observable<List<Jackpot?>> {
        return dao.findByProvider(provider).map {
            (listOf(findLowestOrder(it)))
        }
    }


    fun loadProviderGroups(): Observable<List<JackpotItem>> {
        return dao.findByProvider(provider).map {
            buildProviderGroups(it)
        }
    }

    private fun findLowestOrder(responseList: List<JackpotEntity>): Jackpot? {
        val jackpots = responseList.map { response ->
            Jackpot(response.tier, response.provider, response.value)
        }
        // The lowest tier.order wins; on a tie, the earliest entity in DAO order is kept.
        return jackpots.minByOrNull { it.tier.order }
    }

    /**
     * For example, three stored tiers give five items: the title, the three values in ascending
     * tier order, then the button. No stored tiers give an empty list, with neither title nor
     * button.
     */
    private fun buildProviderGroups(responseList: List<JackpotEntity>): List<JackpotItem> {

        val jackpots = responseList.map { response ->
            JackpotValueItem(response.provider, response.tier, response.value)
        }.sortedBy { it.jackpotType.order }
        if (jackpots.isEmpty()) {
            return listOf()
        }

        val listOf = mutableListOf<JackpotItem>()
        listOf.add(JackpotTitleItem(provider))
        listOf.addAll(jackpots)
        listOf.add(JackpotButtonItem(provider))
        return listOf
    }

    companion object {
        const val POOL_SIZE = 8
    }
}
