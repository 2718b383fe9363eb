package app.response

import kotlinx.serialization.Serializable

/**
 * Texts of the intro popup; every field is required.
 */
@Serializable
internal data class IntroPopupResponse(
    val blockButtonText: String,
    val cancelButtonText: String,
    val text: String,
    val title: String
)
