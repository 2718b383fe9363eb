/*
 * Converts vendor responses into stored VendorEntity rows, and stored vendors into filter entities
 * and VendorItem rows.
 */
package game.convert

import app.games.DialogFiltersEntity
import app.games.VendorEntity
import app.games.VendorWithFilter
import app.games.list.VendorItem
import cz.garrimex.hry.games.model.response.VendorResponse

class VendorMapper {

    fun toVendorDto(vendor: VendorEntity) = DialogFiltersEntity(vendor.id)

    /**
     * The third argument is the list index, so the second vendor gets 1.
     */
    fun mapVendors(list: List<VendorResponse>): List<VendorEntity> {
        return list.mapIndexed { index, vendorResponse ->
            VendorEntity(
                vendorResponse.name,
                vendorResponse.id,
                index)
        }
    }

    fun toVendorItem(vendor: VendorEntity): VendorItem {
        return VendorItem(vendor.id, vendor.name, false)
    }

    /**
     * The third argument is true when the vendor has a filter row; toVendorItem always passes
     * false.
     */
    fun toVendorItemFromSelection(vendor: VendorWithFilter): VendorItem {
        return VendorItem(vendor.vendor.id, vendor.vendor.name, vendor.filterEntity != null)
    }
}
