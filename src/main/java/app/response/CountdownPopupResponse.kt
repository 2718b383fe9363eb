/*
 * Holds the texts shown in a countdown popup, serialized under a fixed serial name rather than its
 * Kotlin class name.
 */
package app.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.CountdownPopupResponse")
data class CountdownPopupResponse(
    val bottomText: String,
    val countdownText: String,
    val nextButtonText: String,
    val okButtonText: String,
    val title: String,
    val topText: String
)
