/*
 * Response carrying a JWT that is read from the JSON key "token".
 */
package cz.garrimex.signalr.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignalrJwtTokenResponse(
    @Json(name = "token") val jwtToken: String
)
