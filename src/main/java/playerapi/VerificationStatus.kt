/*
 * Two-valued status, VERIFIED or UNKNOWN, carrying no further data.
 */
package playerapi

enum class VerificationStatus {
    VERIFIED, UNKNOWN
}
