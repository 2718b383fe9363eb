package app.userdata

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With revision left at 1, every save targets the same row.
 */
@Entity
data class UserFlagsEntity(
    val showCalverio: Boolean,
    val calverioPoints: Int,
) {
    /**
     * Single-row key; not part of equality.
     */
    @PrimaryKey()
    var revision: Long = 1L

    companion object
}
