package cz.garrimex.chatapi.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

/**
 * One chat activity (a message). timeStamp is in the format the activities were asked for; user
 * is the sender's display name and may be null.
 */
@JsonClass(generateAdapter = true)
data class ActivityResponse(
    @Json(name = "Id")
    val id: Int,

    @Json(name = "Message")
    val message: String,

    @Json(name = "TimeStamp")
    val timeStamp: Long,

    @Json(name = "Type")
    val type: ActivityType,

    @Json(name = "User")
    val user: String?,

    @Json(name = "UserType")
    val userType: UserType,

    @Json(name = "Gender")
    val gender: Gender
)
