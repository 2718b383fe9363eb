package cz.garrimex.lansaro.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

/**
 * The base response carrying the error fields.
 */
@JsonClass(generateAdapter = true)
class SsoResponse(
    /**
     * The error code of the operation requested.
     */
    @Json(name = "ErrorCode")
    override val errorCode: Int?,
    /**
     * The error description of the operation requested.
     */
    @Json(name = "ErrorMessage")
    override val errorMessage: String?,
    @Json(name = "ErrorAdditionalInfo")
    override val errorAdditionalInfo: ErrorAdditionalInfo?
) : ErrorResponse
