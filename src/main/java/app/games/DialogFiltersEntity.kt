/*
 * Room table of vendor ids, one row per vendor, each referencing a vendor row, and current_filter
 * rows in turn reference these.
 */
package app.games

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "dialog_filters",
    foreignKeys = [ForeignKey(entity = VendorEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("vendorId"))])
data class DialogFiltersEntity(
    @PrimaryKey val vendorId: Int
) {
    companion object
}
