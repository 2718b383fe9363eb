/*
 * Three popup strings, all required since none has a default.
 */
package app.response

import kotlinx.serialization.Serializable

@Serializable
internal data class RvoBlockedPopupResponse(
    val okButtonText: String,
    val text: String,
    val title: String
)
