/*
 * A section header row of view type 2, matched by its header type, so each type forms one row.
 */
package bonus2

import cz.garrimex.hry.bonuses.model.enum_.BonusHeaderType

data class BonusHeaderItem(
    val headerType: BonusHeaderType
) : BonusItem {

    override val viewType: Int
        get() = 2

    /**
     * The ordinal follows the declaration order of BonusHeaderType, so reordering its constants
     * changes this value.
     */
    val headerTypeOrdinal: Int
        get() = headerType.ordinal

    override fun areItemsTheSame(other: BonusItem): Boolean {
        return other is BonusHeaderItem && this.headerType == other.headerType
    }

    override fun areContentsTheSame(other: BonusItem): Boolean {
        return this == other
    }
}
