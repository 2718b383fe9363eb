package app.bonuses

import bonus2.BonusHeaderItem
import bonus2.BonusItem
import cz.garrimex.hry.bonuses.model.enum_.BonusHeaderType
import io.reactivex.rxjava3.functions.Function

/**
 * Prepends a [BonusHeaderType.RELATED_GAMES] header to a non-empty list of items.
 */
object RelatedGamesHeaderMapper : Function<List<BonusItem>, List<BonusItem>> {

    /**
     * As an Rx Function, this object can be passed straight to map().
     */
    override fun apply(t: List<BonusItem>): List<BonusItem> = prependHeader(t)

    /**
     * Returns a mutable copy of [items] with a [BonusHeaderType.RELATED_GAMES] header
     * at the front, unless [items] is empty.
     */
    fun prependHeader(items: List<BonusItem>) = items.toMutableList().apply {
        // The input is copied, never modified. An empty input yields an empty list, not a lone
        // header.
        if (isNotEmpty()) {
            // The header is only added if there are any games
            add(
                0,
                BonusHeaderItem(
                    BonusHeaderType.RELATED_GAMES
                )
            )
        }
    }
}
