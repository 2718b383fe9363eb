/*
 * Request body holding an optional player id and session token, both defaulting to null.
 */
package cz.garrimex.hry.games.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRequest(
    @Json(name = "playerId")
    val playerId: String? = null,

    @Json(name = "sessionToken")
    val sessionToken: String? = null
)
