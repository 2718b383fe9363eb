package cz.garrimex.lansaro.playerdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Details of the logged-in player from the player-details service. A temporary account has not
 * finished its registration yet.
 */
@JsonClass(generateAdapter = true)
data class PlayerDetailsResponse(
    @Json(name = "PlayerID") val playerId: String?,
    @Json(name = "IsTemporaryAccount") val isTemporaryAccount: Boolean?
) {
    /**
     * Valid when the service knows the player and the account is not a temporary one.
     */
    fun isValid(): Boolean = playerId != null && isTemporaryAccount != true
}
