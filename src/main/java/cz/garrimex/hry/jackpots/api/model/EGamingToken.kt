/*
 * Holds the access token read from the access_token field of a token response.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EGamingToken(
    @Json(name = "access_token") val accessToken: String,
)
