package app.jackpot

/**
 * Egaming variable grouping
 */
data class EGamingConfiguration(
    val username: String,
    val password: String,
    val clientId: String,
    val clientSecret: String,
    val authenticationUrl: String
)
