/*
 * Room table holding vendor ids, at most one row each, where every id must match a vendorId row in
 * dialog_filters.
 */
package app.games

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "current_filter",
foreignKeys = [ForeignKey(entity = DialogFiltersEntity::class,
    parentColumns = arrayOf("vendorId"),
    childColumns = arrayOf("vendorId"))])
data class CurrentFiltersEntity(
    @PrimaryKey
    val vendorId: Int
) {
    companion object
}
