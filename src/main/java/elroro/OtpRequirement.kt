package elroro

/**
 * OtpRequirement enum defines whether an user is allowed to request OTP.
 */
enum class OtpRequirement {
    OTP_REQUIRED,

    /**
     * Alongside OTP_REQUIRED and UNKNOWN, one of three outcomes callers must handle.
     */
    EXCLUDED,

    UNKNOWN,
}
