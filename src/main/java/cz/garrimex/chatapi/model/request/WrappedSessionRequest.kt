/*
 * Envelope that holds a SessionRequest under the key Session, next to an optional, nullable
 * SessionKey string.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrappedSessionRequest(
    @Json(name = "Session")
    val session: SessionRequest,

    @Json(name = "SessionKey")
    val sessionKey: String?
)
