/*
 * A diffable list entry whose only data is an id, 1 by default. The id serves as both its identity
 * and its whole content, while uniqueItemIdentifier stays 7 for every instance.
 */
package app.games.list

import app.composite.DiffItem

class BonusSummaryModel(
    private val id: Int = 1
) : DiffItem {

    override val uniqueItemIdentifier: Int
        get() = 7

    override fun isContentSameAs(other: DiffItem): Boolean = this == other
    override fun isSameItemAs(other: DiffItem): Boolean = other is BonusSummaryModel && other.id == this.id

    override fun toString(): String {
        return "FavouriteEmptyListItem(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusSummaryModel) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
