/*
 * Holds banners and vendor filters; both default to empty lists.
 */
package app.composite

import app.games.list.Banner2
import app.games.list.VendorItem

data class BannersAndFilters(
    val banners: List<Banner2> = emptyList(),
    val vendors: List<VendorItem> = emptyList()
)
