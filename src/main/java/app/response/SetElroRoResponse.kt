/*
 * Decodes a reply whose only field, ErrorCode, may be null.
 */
package app.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cz.garrimex.panicbutton.model.response.SetElroRoResponse")
data class SetElroRoResponse(
    @SerialName("ErrorCode")
    val errorCode: Int?
)
