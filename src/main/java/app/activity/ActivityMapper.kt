/*
 * Converts a possibly null list of activity responses into ActivityAndButtons entries by wrapping
 * each in a new ActivityEntity, then passes every wrapped entry through the formatter chain's
 * applyAll.
 */
package app.activity

import app.chat.entity.ActivityAndButtons
import app.chat.entity.ActivityEntity
import chat2.ParseActionChain
import cz.garrimex.chatapi.model.response.ActivityResponse

class ActivityMapper(private val messageFormatter: ParseActionChain) {
    fun mapActivities(activities: List<ActivityResponse>?): List<ActivityAndButtons> {
        return activities?.map {
            ActivityAndButtons(
                ActivityEntity(
                    id = it.id, message = it.message, timestamp = it.timeStamp, type = it.type, 
                    userName = it.user, userType = it.userType, gender = it.gender
                )
            )
        }?.map { it ->
            messageFormatter.applyAll(it)
        } ?: emptyList()
    }

}
