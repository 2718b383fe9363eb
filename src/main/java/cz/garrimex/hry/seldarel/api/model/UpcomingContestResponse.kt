/*
 * Describes one upcoming contest as decoded from JSON; every property is nullable, so any key may
 * be absent.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * The keys tournamentMinDeposit, tournamentMinRound and tournamentPayout are read into the
 * properties whose names start with contest.
 */
@JsonClass(generateAdapter = true)
data class UpcomingContestResponse(
    @Json(name = "label")
    val label: String?,

    @Json(name = "scheduledStart")
    val scheduledStart: LocalDateTime?,

    @Json(name = "scheduledEnd")
    val scheduledEnd: LocalDateTime?,

    @Json(name = "totalWin")
    val totalWin: BigDecimal?,

    @Json(name = "termsConditions")
    val termsConditions: String?,

    @Json(name = "tournamentMinDeposit")
    val contestMinDeposit: String?,

    @Json(name = "tournamentMinRound")
    val contestMinRound: String?,

    @Json(name = "tournamentPayout")
    val contestPayout: String?,

    @Json(name = "winningCriterion")
    val winningCriterion: String?,

    @Json(name = "number")
    val number: Int?,

    @Json(name = "statusCode")
    val statusCode: Int?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "description")
    val description: String?
)
