package app.bonus.mapper

import bonus2.BonusLinkItem
import cz.garrimex.hry.bonuses.model.response.BonusResponse

class BonusSummaryMapper {

    /**
     * Field-for-field copy, with the response link becoming src.
     */
    fun toBonusSummary(response: BonusResponse): BonusLinkItem = BonusLinkItem(
        id = response.id,
        imageUrl = response.imageUrl,
        isActive = response.isActive,
        name = response.name,
        src = response.link
    )
}
