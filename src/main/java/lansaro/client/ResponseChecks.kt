package lansaro.client

import app.login.ApiErrorException
import cz.garrimex.lansaro.model.response.ErrorResponse
import kotlin.time.Duration.Companion.seconds

internal object ResponseChecks {

    private val timeout = 5.seconds

    // A positive error code in the response body marks a failed call
    fun <T : ErrorResponse> checkErrorResponse(response: T): T {
        // Zero, negative or null codes all count as success, and the response is returned
        // unchanged.
        val errorCode = response.errorCode
        if (errorCode != null && errorCode > 0) {
            throw ApiErrorException(response)
        }
        return response
    }

    fun getTimeout() = timeout
}
