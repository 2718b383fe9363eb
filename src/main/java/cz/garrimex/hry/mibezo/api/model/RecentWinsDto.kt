/*
 * Holds a recent-wins response: game entries, winner groups and a timeTo date-time, all required,
 * read and written by RecentWinsDtoJsonAdapter.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RecentWinsDto(
    @Json(name = "games")
    val games: List<RecentWinsGameDto>,
    @Json(name = "groups")
    val groups: List<RecentWinsUserGroupDto>,
    @Json(name = "timeTo")
    val timeTo: LocalDateTime,
)
