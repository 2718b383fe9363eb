/*
 * A jackpot list entry holding one total amount. Any two instances count as the same item, and
 * view type 2 sets it apart from HighestJackpotItem's 1. The new item itself serves as the change
 * payload.
 */
package app.games.list

import java.math.BigDecimal

class TotalJackpotItem(
    val value: BigDecimal
) : JackpotItem {
    override val viewType: Int = 2

    override fun getChangePayload(oldItem: JackpotItem): TotalJackpotItem = this

    override fun isSameItem(other: JackpotItem): Boolean =
        other is TotalJackpotItem

    override fun isContentSame(other: JackpotItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalJackpotItem) return false
        // BigDecimal equality includes scale, so 5.0 versus 5.00 counts as changed content.
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "TotalJackpotItem(value=$value)"
    }
}
