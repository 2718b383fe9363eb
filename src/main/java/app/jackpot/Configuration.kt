package app.jackpot

/**
 * The jackpot providers the app polls, one entry per provider.
 */
data class Configuration(val providers: List<JackpotProviderConfiguration>)
