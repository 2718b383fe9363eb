/*
 * Singleton diffable entry with fixed identifier 11; as a data object it gets generated equals,
 * hashCode and toString.
 */
package app.games.list

import app.composite.DiffItem

data object VeldaViaItem: DiffItem {
    override val uniqueItemIdentifier: Int
        get() = 11

    override fun isContentSameAs(other: DiffItem) = this == other

    override fun isSameItemAs(other: DiffItem): Boolean = other is VeldaViaItem
}
