/*
 * Room query result pairing a vendor with its dialog_filters row, or null when none exists.
 */
package app.games

import androidx.room.Embedded
import androidx.room.Relation

class VendorWithFilter(
    @Embedded val vendor: VendorEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "vendorId"
    )
    val filterEntity: DialogFiltersEntity?
)
