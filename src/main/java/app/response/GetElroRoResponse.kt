/*
 * Models a response carrying data versions, an error code and message, and a list of limits.
 */
package app.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property maps to a capitalized key such as ErrorCode; limits is nullable, so it can hold
 * null rather than a list.
 */
@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.GetElroRoResponse")
data class GetElroRoResponse(
    @SerialName("DataVersions")
    val dataVersions: String,
    @SerialName("ErrorCode")
    val errorCode: Int,
    @SerialName("ErrorMessage")
    val errorMessage: String,
    @SerialName("Limits")
    val limits: List<ElroRoLimitResponse>?
)
