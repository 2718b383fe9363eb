package app.jackpot

import app.jackpot2.GameProvider

/**
 * @property baseUrl URL used for retrieving data from provider
 * @property [refreshPeriod] interval when data should be auto refreshed
 */
data class JackpotProviderConfiguration(
    val provider: GameProvider,
    val baseUrl: String,
    val refreshPeriod: Long = 20,
    val streamName: String? = null,
)
