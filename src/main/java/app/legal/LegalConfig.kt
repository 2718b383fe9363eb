package app.legal

/**
 * Addresses of the terms and of the privacy policy that the legal pages open.
 */
data class LegalConfig(
    val termsUrl: String,
    val privacyUrl: String
)
