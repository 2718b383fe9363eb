/*
 * Carries the vendor list for a filter row in a diffable list. The id, 1 by default, decides
 * whether two rows are the same item, while the vendors and the id together decide whether
 * contents match.
 */
package app.games.list

import app.composite.DiffItem

class FilterSelection(
    val vendors: List<VendorItem>,
    private val id: Int = 1,
) : DiffItem {

    override val uniqueItemIdentifier: Int
        get() = 8

    override fun isContentSameAs(other: DiffItem): Boolean = this == other
    override fun isSameItemAs(other: DiffItem): Boolean = other is FilterSelection && id == other.id

    override fun toString(): String {
        return "GameFiltersItem(vendors=$vendors, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSelection) return false
        if (vendors != other.vendors) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        var result = vendors.hashCode()
        result = 31 * result + id
        return result
    }
}
