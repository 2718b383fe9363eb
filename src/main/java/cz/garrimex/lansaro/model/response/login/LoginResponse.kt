/*
 * Holds a login reply: the error fields shared through ErrorResponse plus an optional session
 * token, remaining attempt count and personal details. All are nullable, so any subset may be
 * present, and the reply is parcelable for passing between Android components.
 */
package cz.garrimex.lansaro.model.response.login

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrimex.lansaro.model.response.ErrorResponse

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LoginResponse(

    @Json(name = "ErrorCode")
    override val errorCode: Int?,
    @Json(name = "ErrorMessage")
    override val errorMessage: String?,
    @Json(name = "ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?,
    @Json(name = "SessionToken")
    val sessionToken: String?,
    @Json(name = "RemainingAttempts")
    val remainingAttempts: Int?,
    @Json(name = "PersonalDetails")
    val personalDetails: PersonalDetails?

) : Parcelable, ErrorResponse
