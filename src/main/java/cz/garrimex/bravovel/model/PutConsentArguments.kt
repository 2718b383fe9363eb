package cz.garrimex.bravovel.model

/**
 * Arguments for changing one consent: appKey is the value half of the key:value path segment,
 * authKeys the Auth-keys header value.
 */
data class PutConsentArguments(
    val purpose: Purpose,
    val appKey: String,
    val status: ConsentStatus,
    val authKeys: String,
    val addRequired: Boolean,
    val revokeDependent: Boolean
)
