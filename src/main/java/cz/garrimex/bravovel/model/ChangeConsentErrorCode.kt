package cz.garrimex.bravovel.model

/**
 * Why the consent API refused a consent change (HTTP 400).
 */
enum class ChangeConsentErrorCode {
    REQUIRED_MISSING,
    DEPENDENT_EXISTING
}
