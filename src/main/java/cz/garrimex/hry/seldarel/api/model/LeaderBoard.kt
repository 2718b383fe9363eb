/*
 * Holds the player's own leaderboard rows and the top rows, and can report whether both are absent
 * or find the logged-in player's row.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderBoard(
    @Json(name = "player") val player: List<PlayerResponse>?,
    @Json(name = "top") val top: List<PlayerResponse>?
) {
    fun isEmpty() = (player.isNullOrEmpty()) && (top.isNullOrEmpty())

    /**
     * Rows in player are searched before top, a null loggedPlayer counts as false, and the result
     * is null when no row matches.
     */
    fun findTopPlayer(): PlayerResponse? {
        return ((player ?: emptyList()) + (top ?: emptyList()))
            .firstOrNull { it.loggedPlayer == true }
    }
}
