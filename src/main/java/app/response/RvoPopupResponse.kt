/*
 * Carries popup texts; its fields have no SerialName, so JSON keys must match the property names
 * exactly.
 */
package app.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.RvoPopupResponse")
data class RvoPopupResponse(
    val backButtonText: String,
    val blockButtonText: String,
    val checkboxText: String,
    val text: String,
    val title: String,
)
