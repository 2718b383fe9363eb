/*
 * A jackpot list entry holding a provider and an amount. Any two instances count as the same item.
 * Content sameness uses the equality below, which compares provider and value.
 */
package app.games.list

import app.jackpot2.GameProvider
import java.math.BigDecimal

class HighestJackpotItem(
    val provider: GameProvider,
    val value: BigDecimal
) : JackpotItem {
    override val viewType: Int = 1

    /**
     * Hands back the new item itself as the payload, whatever the old item was.
     */
    override fun getChangePayload(oldItem: JackpotItem): HighestJackpotItem = this

    override fun isSameItem(other: JackpotItem): Boolean =
        other is HighestJackpotItem

    override fun isContentSame(other: JackpotItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighestJackpotItem) return false
        if (provider != other.provider) return false
        // BigDecimal equality also compares scale, so 1.0 and 1.00 count as changed content.
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = provider.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "HighestJackpotItem(provider=$provider, value=$value)"
    }
}
