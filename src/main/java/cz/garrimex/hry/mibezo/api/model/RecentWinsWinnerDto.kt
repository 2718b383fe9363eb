/*
 * One winner entry: the amount as a Double, a game id read from the JSON key "game" and not
 * "gameId", and the winner's name.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentWinsWinnerDto(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "game")
    val gameId: Int,
    @Json(name = "name")
    val name: String,
)
