/*
 * Screen data for the game list, whose supplier filter can be built straight from vendor items.
 */
package mirazo

import app.games.list.VendorItem
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.Suppliers

data class GameListTrackingData(
    override val config: ScreenConfig,
    val filters: Suppliers?,
    override val screenType: ScreenType = ScreenType.LIST,
) : MiraZoData() {

    /**
     * Maps vendors to their names, so vendors named A and B give Suppliers of [A, B].
     */
    constructor(config: ScreenConfig, filters: List<VendorItem>) : this(
        config,
        buildFilters(filters),
    )

    companion object {
        // An empty filter list is reported as no suppliers at all
        private fun buildFilters(filters: List<VendorItem>): Suppliers {
            val list = filters.takeIf(List<VendorItem>::isNotEmpty)
                ?.map { f -> f.name }
            return Suppliers(list)
        }
    }
}
