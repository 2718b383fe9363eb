package elroro

/**
 * General validation of any OTP input
 */
internal enum class OtpStatus {
    /**
     * Switches over this status must still handle UNKNOWN besides the three definite outcomes.
     */
    OK,
    WRONG_OTP,
    EXPIRED_OTP,
    UNKNOWN,
}
