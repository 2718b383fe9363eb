/*
 * Holds one player record, whose JSON adapter Moshi generates at build time, with each @Json
 * annotation giving the wire name of its property. Only id, status, statusVerification and uid are
 * non-nullable; all other fields accept JSON null. The nested lastBetDate object is read through
 * the LastBetsDate adapter, and the date fields need adapters for LocalDate and LocalDateTime.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class PlayerInfo(
    @Json(name = "id") val id: String,
    @Json(name = "idVerification") val idVerification: LocalDateTime?,
    @Json(name = "status") val status: String,
    @Json(name = "statusVerification") val statusVerification: String,
    @Json(name = "uid") val uid: String,
    @Json(name = "lastBetDate") val lastBetsDate: LastBetsDate?,
    @Json(name = "bankVerificationDate") val bankVerificationDate: LocalDateTime?,
    @Json(name = "lastDepositDate") val lastDepositDate: LocalDate?,
    @Json(name = "lastLoginDate") val lastLoginDate: LocalDate?,
    @Json(name = "CDDVerifiedDate") val cddVerifiedDate: LocalDate?,
    @Json(name = "customerValueTier") val customerValueTier: CustomerValueTier?,
    @Json(name = "disableDate") val disableDate: LocalDateTime?,
    @Json(name = "emailVerificationDate") val emailVerificationDate: LocalDateTime?,
    @Json(name = "paymentVerificationDate") val paymentVerificationDate: LocalDateTime?,
    @Json(name = "personalVerificationDate") val personalVerificationDate: LocalDateTime?,
    @Json(name = "posVerificationDate") val posVerificationDate: LocalDateTime?,
    @Json(name = "registrationDate") val registrationDate: LocalDateTime?,
    @Json(name = "rgApprovedDate") val rgApprovedDate: LocalDateTime?
)
