/*
 * Envelope that nests one ActivityRequest under the JSON key Activity.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WrappedActivityRequest(
    @Json(name = "Activity")
    val activity: ActivityRequest
)
