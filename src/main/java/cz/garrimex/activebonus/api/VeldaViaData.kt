/*
 * Carries a player's id and an untyped list of bonuses, both required in JSON.
 */
package cz.garrimex.activebonus.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VeldaViaData(
    @Json(name = "bonuses")
    val bonuses: List<Any>,
    @Json(name = "player_id")
    val playerId: String
)
