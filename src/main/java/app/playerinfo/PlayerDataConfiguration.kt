/*
 * Holds the base URL and subscription key that ApiProvider is built from.
 */
package app.playerinfo

data class PlayerDataConfiguration(
    val baseUrl: String,
    val subscriptionKey: String
)
