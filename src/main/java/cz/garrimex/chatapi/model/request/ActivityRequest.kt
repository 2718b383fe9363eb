/*
 * Chat activity payload with a generated Moshi adapter; when Type is omitted, it defaults to
 * MESSAGE.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.chatapi.model.enums.ActivityType

@JsonClass(generateAdapter = true)
data class ActivityRequest(
    @Json(name = "Message")
    val message: String,
    @Json(name = "Type")
    val type: ActivityType = ActivityType.MESSAGE
)
