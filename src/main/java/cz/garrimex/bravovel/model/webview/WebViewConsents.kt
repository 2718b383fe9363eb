/*
 * Bundles an auth key with two optional lists of per-app consents, serialized as one object.
 */
package cz.garrimex.bravovel.model.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists are nullable, so callers must tell a null list from an empty one; serial names are
 * used exactly as written, pipe included.
 */
@Serializable
internal data class WebViewConsents(
    @SerialName("w|c") val authKey: String,
    @SerialName("w|da") val garrimexConsents: List<WebViewConsent>?,
    @SerialName("w|sa") val garrimexKlubConsents: List<WebViewConsent>?,
)
