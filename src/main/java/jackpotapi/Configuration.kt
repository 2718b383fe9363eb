package jackpotapi

import app.jackpot.JackpotProviderConfiguration

/**
 * The jackpot feeds the app polls, one entry per game provider (JackpotModule.provideGameList).
 */
data class Configuration(
    val providers: List<JackpotProviderConfiguration>,
)
