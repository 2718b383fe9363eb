/*
 * A single stateless placeholder entry. Every LoadingItem is the same item with the same content,
 * and its identifier and hash are fixed constants.
 */
package app.games.list

import app.composite.DiffItem
import app.models.SummaryModel

object LoadingItem : DiffItem, SummaryModel {

    /**
     * Fixed at 10, apart from the 6 and 9 used by the banner entries.
     */
    override val uniqueItemIdentifier: Int
        get() = 10

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is LoadingItem
    }

    override fun isContentSameAs(other: DiffItem) = equals(other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LoadingItem
    }

    override fun hashCode(): Int = 595604813

    override fun toString(): String = "LoadingItem"
}
