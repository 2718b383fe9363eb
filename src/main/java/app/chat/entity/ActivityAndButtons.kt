/*
 * Pairs one stored activity row with every button row whose activity_id matches that activity's
 * own id.
 */
package app.chat.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ActivityAndButtons(
    @Embedded val activityEntity: ActivityEntity,
    @Relation(
        parentColumn = ActivityEntity.COL_MESSAGE_ID,
        entityColumn = ButtonEntity.COL_ACTIVITY_ID
    ) val buttons : MutableList<ButtonEntity> = arrayListOf()
)
