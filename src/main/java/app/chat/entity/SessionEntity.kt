/*
 * Stores a session as a Room row keyed by a caller-supplied id, along with a hash and a local id.
 */
package app.chat.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SessionEntity.TABLE_NAME)
data class SessionEntity(
    @PrimaryKey @ColumnInfo(name = "id") val sessionId: Int,
    @ColumnInfo(name = COL_HASH) val hash: String,
    @ColumnInfo(name = COL_LOCAL_ID) val localId: Int = 1
) {
    companion object {
        const val TABLE_NAME = "sessions"

        const val COL_HASH = "hash"
        const val COL_LOCAL_ID = "local_id"
    }
}
