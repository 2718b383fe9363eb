/*
 * Wraps a remote consent status for a consent change; locale is fixed at cs-CZ, not a constructor
 * parameter.
 */
package cz.garrimex.bravovel.model.dto

import cz.garrimex.bravovel.model.RemoteConsentStatus
import kotlinx.serialization.Serializable

@Serializable
data class ChangeConsentRequest(
    private val status: RemoteConsentStatus,
) {
    @Suppress("SpellCheckingInspection") // "cs" is Czech language code
    private val locale: String = "cs-CZ"
}
