/*
 * Consent state for one purpose with its links, enabled by default.
 */
package cz.garrimex.bravovel.model

data class Consent(
    val purpose: Purpose,
    val status: LocalConsentStatus,
    val enabled: Boolean = true,
    val moreInfoLink: String,
    val dataReceiversLink: String,
)
