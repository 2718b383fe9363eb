/*
 * Request pairing a player id with a session token, written to JSON as "id" and "sessionToken".
 */
package cz.garrimex.signalr.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignalrJwtTokenRequest(
    @Json(name = "id") val playerId: String,
    @Json(name = "sessionToken") val sessionToken: String,
)
