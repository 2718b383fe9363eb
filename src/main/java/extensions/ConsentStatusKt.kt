/*
 * Maps consent values between the model and settings types; UNKNOWN counts as revoked, and a
 * Boolean maps only to CONSENTED or REVOKED, never UNKNOWN.
 */
package extensions

import cz.garrimex.hry.settings.ConsentState
import cz.garrimex.bravovel.model.ConsentStatus

fun ConsentStatus.toSettingsStatus(): ConsentState {
    return when (this) {
        ConsentStatus.CONSENTED -> ConsentState.ALLOWED
        ConsentStatus.REVOKED,
        ConsentStatus.UNKNOWN -> ConsentState.REVOKED
    }
}

fun Boolean.toConsentStatus(): ConsentStatus {
    return when (this) {
        true -> ConsentStatus.CONSENTED
        false -> ConsentStatus.REVOKED
    }
}
