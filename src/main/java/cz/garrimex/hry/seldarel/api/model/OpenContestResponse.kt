/*
 * Carries one open contest as read from JSON, with every field nullable so that absent keys become
 * null. The JSON names starting with tournament map to contest-prefixed properties, and the key
 * leaderboard maps to leaderBoard. Renaming a property keeps its JSON name, while changing a @Json
 * name changes which key is read.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class OpenContestResponse(
    @Json(name = "contestId") val contestId: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "gamesIds") val gamesIds: List<Int>?,
    @Json(name = "label") val label: String?,
    @Json(name = "leaderboard") val leaderBoard: LeaderBoard?,
    @Json(name = "scheduledEnd") val scheduledEnd: LocalDateTime?,
    @Json(name = "scheduledStart") val scheduledStart: LocalDateTime?,
    @Json(name = "termsConditions") val termsConditions: String?,
    @Json(name = "totalWin") val totalWin: BigDecimal?,
    @Json(name = "tournamentMinDeposit") val contestMinDeposit: String?,
    @Json(name = "tournamentMinRound") val contestMinRound: String?,
    @Json(name = "tournamentPayout") val contestPayout: String?,
    @Json(name = "tournamentWinningCriterion") val contestWinningCriterion: String?
)
