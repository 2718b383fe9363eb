/*
 * Stores the buttons attached to an activity in Room. Each row refers to its parent activity
 * through activity_id, and that column is indexed for lookups.
 */
package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.garrimex.chatapi.model.enums.ButtonType

@Entity(
    tableName = ButtonEntity.TABLE_NAME,
    indices = [Index(value = [ButtonEntity.COL_ACTIVITY_ID])],
    foreignKeys = [ForeignKey(
        entity = ActivityEntity::class,
        parentColumns = [ActivityEntity.COL_MESSAGE_ID],
        childColumns = [ButtonEntity.COL_ACTIVITY_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ButtonEntity(
    @ColumnInfo(name = COL_ACTIVITY_ID) val foreignId: Int,
    @ColumnInfo(name = COL_LABEL) val buttonLabel: String,
    @ColumnInfo(name = COL_CONTENT) val buttonContent: String,
    @ColumnInfo(name = COL_TYPE) val buttonType: ButtonType
) {
    companion object {
        const val TABLE_NAME = "buttons"

//        FOREIGN KEY
        const val COL_ACTIVITY_ID = "activity_id"

//        PRIMARY KEY
        const val COL_ID = "button_id"

        const val COL_LABEL = "label"
        const val COL_TYPE = "type"
        const val COL_CONTENT = "content"
    }
    /**
     * This field is declared outside the constructor, so data-class equals, hashCode and copy
     * ignore it. Its 0 default lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COL_ID) var position: Int = 0
}
