/*
 * Groups the winners shown together at one showTime; both the time and the winners list are
 * required.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RecentWinsUserGroupDto(
    @Json(name = "showTime")
    val showTime: LocalDateTime,
    @Json(name = "winners")
    val winners: List<RecentWinsWinnerDto>,
)
