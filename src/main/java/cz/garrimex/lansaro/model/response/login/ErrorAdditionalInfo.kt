/*
 * Carries optional extra error details (missing data, a one-time-password message provider and a
 * phone number), read from capitalised JSON keys and parcelable between Android components.
 */
package cz.garrimex.lansaro.model.response.login

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ErrorAdditionalInfo(

    @Json(name = "MissingData")
    val missingData: String?,
    @Json(name = "OneTimePasswordMessageProvider")
    val otpMessageProvider: String?,
    @Json(name = "PhoneNumber")
    val phoneNumber: String?

) : Parcelable {
    companion object {

        const val LOGIN_REQUIRES_OTP = "OneTimePassword"
    }
}
