package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.Gender
import cz.garrimex.chatapi.model.enums.UserType

@Entity(tableName = ActivityEntity.TABLE_NAME)
data class ActivityEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COL_MESSAGE_ID) val id: Int,
    @ColumnInfo(name = COL_MESSAGE) var message: String,
    @ColumnInfo(name = COL_TIMESTAMP) val timestamp: Long,
    @ColumnInfo(name = COL_TYPE) val type: ActivityType,
    @ColumnInfo(name = COL_USER_NAME) val userName: String?,
    @ColumnInfo(name = COL_USER_TYPE) val userType: UserType,
    @ColumnInfo(name = COL_GENDER) val gender: Gender
) {
    companion object {
        const val TABLE_NAME = "activities"

        /**
         * Has the same column name as ButtonEntity.COL_ACTIVITY_ID, the column on which the
         * relation joins the two tables.
         */
        const val COL_MESSAGE_ID = "activity_id"
        const val COL_TIMESTAMP = "timestamp"
        const val COL_MESSAGE = "message"
        const val COL_TYPE = "type"
        const val COL_USER_NAME = "user_name"
        const val COL_USER_TYPE = "user_type"
        const val COL_GENDER = "user_gender"
    }
}
