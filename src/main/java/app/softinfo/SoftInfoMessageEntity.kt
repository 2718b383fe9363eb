/*
 * Room table row for a soft-info message, keyed by its id.
 */
package app.softinfo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SoftInfoMessageEntity(@PrimaryKey val id: String, val text: String)
