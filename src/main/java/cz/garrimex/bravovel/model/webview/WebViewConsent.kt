/*
 * Describes one app's consent decision for a purpose, serialized with kotlinx.serialization under
 * short keys.
 */
package cz.garrimex.bravovel.model.webview

import cz.garrimex.bravovel.model.Purpose
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The consent flag is an Int, not a Boolean, so it is encoded as a number.
 */
@Serializable
internal data class WebViewConsent(
    @SerialName("at") val app: String,
    @SerialName("p") val purpose: Purpose,
    @SerialName("s") val isConsented: Int,
)
