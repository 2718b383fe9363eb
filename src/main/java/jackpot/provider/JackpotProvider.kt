package jackpot.provider

import Cd.b_2
import Cd.p_2
import Cd.w_2
import app.jackpot.Configuration2
import app.jackpot.JackpotProviderConfiguration
import mirazo.JackpotDao
import mirazo.JackpotEntity
import app.jackpot2.GameProvider
import app.jackpot2.Jackpot
import app.jackpot2.JackpotButtonItem
import app.jackpot2.JackpotItem
import app.jackpot2.JackpotTitleItem
import app.jackpot2.JackpotValueItem
import responses.JackpotResponse
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class JackpotProvider(private val provider: GameProvider) {

    /**
     * Both must be assigned before any method here runs, or lateinit access throws.
     */
    lateinit var dao: JackpotDao
    lateinit var configuration: Configuration2

    abstract fun fetchJackpots(url: String): w_2<List<JackpotResponse>>

    fun refreshPeriodically(): b_2 {
        // refreshPeriod is taken as seconds.
        return p_2.O(0, findProviderConfig().refreshPeriod, TimeUnit.SECONDS)
                .m {
                    // The url is read each time this lambda runs, not once when
                    // refreshPeriodically is called.
                    fetchJackpots(findProviderConfig().url)
                            .n { Timber.b(it) }
                            .F { listOf() }
                            .v { list ->
                                b_2.z {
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
                                    // The batch is saved under this provider even when it is
                                    // empty.
                                    dao.save(responses, provider)
                                }
                            }
                            .F()
                }
    }

    /**
     * Throws NoSuchElementException when configuration has no entry for this provider.
     */
    protected fun findProviderConfig(): JackpotProviderConfiguration {
        return configuration
                .providers
                .first { it.provider == provider }
    }

    fun loadJackpots(): p_2<List<Jackpot>> {
        return dao.findByProvider(provider).S { list ->
            list.map {
                Jackpot(it.provider, it.tier, it.value)
            }
        }
    }

    /**
     * Always a one-element list, whose element is null when nothing is stored.
     */
    fun loadLowestJackpots(): p_2<List<Jackpot?>> {
        return dao.findByProvider(provider).S {
            (listOf(findLowestOrder(it)))
        }
    }


    fun loadProviderGroups(): p_2<List<JackpotItem>> {
        return dao.findByProvider(provider).S {
            buildProviderGroups(it)
        }
    }

    private fun findLowestOrder(responseList: List<JackpotEntity>): Jackpot? {
        val jackpots = responseList.map { response ->
            Jackpot(response.provider, response.tier, response.value)
        }
        // The lowest tier.order wins, and on ties the first stored entry is kept.
        return jackpots.minByOrNull { it.tier.order }
    }

    private fun buildProviderGroups(responseList: List<JackpotEntity>): List<JackpotItem> {

        val jackpots = responseList.map { response ->
            JackpotValueItem(response.tier, response.provider, response.value)
        }.sortedBy { it.tier.order }
        // A provider with no stored values gets no title or button either.
        if (jackpots.isEmpty()) {
            return listOf()
        }

        // The order is the title, then the values sorted by tier.order, then the button.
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
