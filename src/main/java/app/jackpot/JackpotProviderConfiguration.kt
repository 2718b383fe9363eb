package app.jackpot

import app.jackpot2.GameProvider

/**
 * @property url URL used for retrieving data from provider
 * @property [refreshPeriod] interval when data should be auto refreshed
 */
data class JackpotProviderConfiguration(
    val provider: GameProvider,
    val url: String,
    val refreshPeriod: Long = 20,
    val streamName: String? = null,
)
