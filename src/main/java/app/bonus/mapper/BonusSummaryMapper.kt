/*
 * Maps a BonusResponse into a BonusLinkItem and holds no state, so one instance can be reused for
 * every response.
 */
package app.bonus.mapper

import bonus2.BonusLinkItem
import cz.garrimex.hry.bonuses.model.response.BonusResponse

class BonusSummaryMapper {

    /**
     * Field-for-field copy, the response link included.
     */
    fun toBonusSummary(response: BonusResponse): BonusLinkItem = BonusLinkItem(
        id = response.id,
        imageUrl = response.imageUrl,
        isActive = response.isActive,
        name = response.name,
        link = response.link
    )
}
