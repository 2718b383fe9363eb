/*
 * Maps a player restrictions reply from JSON: the error fields implement ErrorResponse and the
 * restriction list carries the payload.
 */
package cz.garrimex.lansaro.model.response.restrictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

/**
 * The generated adapter fails on a missing or null PlayerRestrictions, as that property is
 * non-nullable, while all three error fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class PlayerRestrictionsResponse(

    @Json(name = "ErrorCode")
    override val errorCode: Int?,
    @Json(name = "ErrorMessage")
    override val errorMessage: String?,

    @Json(name = "PlayerRestrictions")
    val restrictions: List<RestrictionResponse>,

    @Json(name = "ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?,

    ) : ErrorResponse
