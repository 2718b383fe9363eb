/*
 * Popup texts and an integer resend interval; with no defaults, decoding needs every key present.
 */
package app.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PinPopupResponse(
    val confirmButtonText: String,
    val pinIncorrectText: String,
    val pinExpiredText: String,
    val pinNotSentText: String,
    val resendText: String,
    val resendInterval: Int,
    val text: String
)
