package elroro

/**
 * General validation of any OTP input
 */
enum class OtpStatus {
    /**
     * Switches over this status must still handle UNKNOWN besides the three definite outcomes.
     */
    OK,
    WRONG_OTP,
    EXPIRED_OTP,
    UNKNOWN,
}
