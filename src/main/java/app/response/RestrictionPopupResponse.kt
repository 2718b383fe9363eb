/*
 * Five popup strings, all required keys when decoded, since none has a default.
 */
package app.response

import kotlinx.serialization.Serializable

@Serializable
internal data class RestrictionPopupResponse(
    val blockButtonText: String,
    val bottomText: String,
    val nextButtonText: String,
    val title: String,
    val topText: String,
)
