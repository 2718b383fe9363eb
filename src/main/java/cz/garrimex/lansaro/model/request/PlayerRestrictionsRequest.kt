package cz.garrimex.lansaro.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the restrictions of one player's session.
 */
@JsonClass(generateAdapter = true)
data class PlayerRestrictionsRequest(
    @Json(name = "PlayerID") val playerId: String,
    @Json(name = "SessionToken") val sessionToken: String
)
