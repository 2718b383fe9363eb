/*
 * Describes one header row in a diffable list, keyed by its AmountValue and a wide flag. Identity
 * and content checks both rely on equals, so two headers are the same item only when both fields
 * match.
 */
package app.games.list

import app.composite.DiffItem
import app.games.header.AmountValue

class AmountViewModel(
    val headerType: AmountValue,
    private val isWide: Boolean = false
) : DiffItem {

    // Wide headers use their own identifier (2), regular ones 1
    override val uniqueItemIdentifier: Int
        get() = if (isWide) 2 else 1

    override fun isContentSameAs(other: DiffItem): Boolean = this == other
    /**
     * The same-item check is as strict as the content check, so any change of headerType or isWide
     * makes the row a new item.
     */
    override fun isSameItemAs(other: DiffItem): Boolean = other is AmountViewModel && other == this

    override fun toString(): String {
        return "HeaderItem(headerType=$headerType, isWide=$isWide)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmountViewModel) return false
        if (headerType != other.headerType) return false

        return isWide == other.isWide
    }

    override fun hashCode(): Int {
        var result = headerType.hashCode()
        result = 31 * result + isWide.hashCode()
        return result
    }
}
