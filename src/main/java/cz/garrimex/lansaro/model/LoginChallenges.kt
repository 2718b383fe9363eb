/*
 * Carries a required one-time password and an optional new password for JSON exchange.
 */
package cz.garrimex.lansaro.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChallenges(
    @Json(name = "oneTimePassword")
    val otpCode: String,
    @Json(name = "newPassword")
    val newPassword: String? = null
) {
    /**
     * The empty companion object lets extension functions be declared on LoginChallenges itself.
     */
    companion object
}
