package app.response

import kotlinx.serialization.Serializable

/**
 * Texts of the temporary exclusion dialog shown at login, with a link behind the info button.
 */
@Serializable
internal data class KenticoLoginResponse(
    val bottomText: String,
    val countdownText: String,
    val infoButtonLink: String,
    val infoButtonText: String,
    val okButtonText: String,
    val title: String,
    val topText: String
)
