/*
 * Value row for one provider and tier, with span size 2, that supplies a change payload.
 */
package app.jackpot2

import java.math.BigDecimal

data class JackpotValueItem(
    override val provider: GameProvider,
    val jackpotType: JackpotTier,
    val value: BigDecimal
) : JackpotItem {

    override val spanSize = 2

    /**
     * Value is left out, so a new amount for the same provider and tier counts as the same item.
     */
    override fun isSameItem(other: JackpotItem): Boolean {
        return other is JackpotValueItem
                && other.jackpotType == jackpotType
                && other.provider == provider
    }

    override fun isSameContent(other: JackpotItem): Boolean {
        // Data-class equality also compares value, so a changed amount gives different content.
        return other == this
    }

    /**
     * Ignores oldItem and wraps the current value.
     */
    override fun getChangePayload(oldItem: JackpotItem): AmountChangePayload {
        return AmountChangePayload(value)
    }
}
