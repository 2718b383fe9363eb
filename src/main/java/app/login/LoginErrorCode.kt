package app.login

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

enum class LoginErrorCode(val code: Int) {
    GENERAL_ERROR(100000),
    ACCESS_DENIED(151000),
    CLOSED_ACCOUNT(150006),
    ACCOUNT_DISABLED(150005),
    ACCOUNT_LOCKED(151001),
    WRONG_PLATFORM(151002),
    NO_SESSION(150000),
    SYSTEM_DOWN(100007),
    DAILY_LOGIN_LIMIT(150052),
    CLOSED_ACCOUNT_UNVERIFIED(150066),
    RESET_PASSWORD(150099),
    LOGIN_REQUIRES_OTP(999999),
    INCORRECT_OTP(150101),
    EXPIRED_OTP(150102),
    PASSWORD_RESET_SAME_AS_PREVIOUS(100004);

    companion object {
        // A password reset that is only missing the one-time password is reported as LOGIN_REQUIRES_OTP
        fun fromErrorCode(errorCode: Int, additionalInfo: ErrorAdditionalInfo?): LoginErrorCode {
            // A code not listed here falls back to GENERAL_ERROR.
            val errorType = values().firstOrNull { it.code == errorCode } ?: GENERAL_ERROR
            // Reset with missingData "OneTimePassword" means the only outstanding step is the
            // code, so callers see LOGIN_REQUIRES_OTP.
            return if (errorType == RESET_PASSWORD && additionalInfo?.missingData == "OneTimePassword") {
                LOGIN_REQUIRES_OTP
            } else {
                errorType
            }
        }
    }
}
