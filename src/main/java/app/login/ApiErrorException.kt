/*
 * Turns an ErrorResponse into an exception that carries its error message. It resolves any numeric
 * code to a LoginErrorCode and, for login responses, keeps the remaining attempt count.
 */
package app.login

import cz.garrimex.lansaro.model.response.ErrorResponse
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import cz.garrimex.lansaro.model.response.login.LoginResponse

class ApiErrorException(errorResponse: ErrorResponse) : IllegalStateException(errorResponse.errorMessage) {
    var errorType = LoginErrorCode.GENERAL_ERROR
        private set
    val additionalInfo: ErrorAdditionalInfo? = errorResponse.errorAdditionalInfo
    /**
     * Stays 100000, the GENERAL_ERROR code, when the response has no code.
     */
    private var errorCode: Int = 100000
    var remainingAttempts: Int? = null
        private set

    init {
        val error = errorResponse
        // With no code, errorType stays GENERAL_ERROR.
        error.errorCode?.let {
            errorCode = it
            // An unlisted code maps to GENERAL_ERROR.
            errorType = LoginErrorCode.fromErrorCode(it, additionalInfo)
        }

        (error as? LoginResponse)?.let {
            // This stays null for any response that is not a LoginResponse.
            remainingAttempts = it.remainingAttempts
        }
    }
}
