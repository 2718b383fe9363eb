/*
 * Decodes a limit record, mapping capitalized JSON keys onto properties and reading EndDate
 * through DateSerializer into an Instant.
 */
package app.response

import app.serializer.DateSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Duration and EndDate are nullable; every other key lacks a default, so decoding fails when
 * one is missing.
 */
@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.ElroRoLimitResponse")
data class ElroRoLimitResponse(
    @SerialName("Duration")
    val duration: Int?,
    @SerialName("DurationUnit")
    val durationUnit: String,
    @SerialName("EndDate")
    val endDate: @Serializable(DateSerializer::class) Instant?,
    @SerialName("IsReinstatementRequired")
    val isReinstatementRequired: Boolean,
    @SerialName("ElroRoID")
    val elroRoID: Int,
    @SerialName("ElroRoTypeID")
    val elroRoTypeID: Int,
)
