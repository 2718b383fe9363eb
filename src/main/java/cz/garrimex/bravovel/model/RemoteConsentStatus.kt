package cz.garrimex.bravovel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum representing the status of a consent item on the remote side,
 * with serialization support.
 */
@Serializable
@Suppress("SpellCheckingInspection")
enum class RemoteConsentStatus(val booleanValue: Boolean) {
    /** User has consented to this purpose */
    @SerialName("consented")
    CONSENTED(true),
    
    /** User has revoked consent for this purpose */
    @SerialName("revoked")
    REVOKED(false),
    
    /** Consent status is unknown or not yet set */
    UNKNOWN(false)
}
