/*
 * Holds the URLs, key, login path, game types and geolocation switch that the client and network
 * setup read.
 */
package lansaro.client

import app.login.GameType

data class LansaRoConfiguration(
    val baseUrl: String,
    val playerDetailsBaseUrl: String,
    val subscriptionKey: String,
    val paLoginEndpoint: String = "/pa/login",
    val gameVerticalTypeList: List<GameType> = emptyList(),
    val checkGeolocation: Boolean = true
)
