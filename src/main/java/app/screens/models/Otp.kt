/*
 * Holds texts for the sent, incorrect, expired and resend cases, plus a resend interval in
 * seconds.
 */
package app.screens.models

data class Otp(
    val message: String,
    val otpNotSentText: String,
    val incorrectOtpText: String,
    val expiredOtpText: String,
    val resendOtpText: String,
    val resendOtpIntervalSeconds: Int,
    val confirmButton: String
)
