package cz.garrimex.chatapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chat session with the activities asked for; "Activities" may be missing.
 */
@JsonClass(generateAdapter = true)
data class SessionDetailsResponse(
    @Json(name = "Activities")
    val activityResponses: List<ActivityResponse>?,

    @Json(name = "Session")
    val sessionResponse: SessionResponse
)
