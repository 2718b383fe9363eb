/*
 * One player's weekly result: PlayerId and Win are required, and PlayerName may be null or absent.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeeklyMibeZoPlayerDto(
    @Json(name = "PlayerId")
    val playerId: String,
    @Json(name = "PlayerName")
    val playerName: String?,
    @Json(name = "Win")
    val win: Double
)
