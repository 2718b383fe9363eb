/*
 * Describes a link row with view type 1 for lists of DiffableItem2 rather than BonusItem.
 */
package bonus2

import seldarel.ui.DiffableItem2

data class BonusLinkItem(
    val id: Int,
    val imageUrl: String?,
    val isActive: Boolean,
    val name: String,
    val link: String?
) : DiffableItem2 {
    /**
     * Data-class equality over all five properties decides identity, so any changed field counts
     * as another item.
     */
    override fun isSameItem(other: DiffableItem2): Boolean {
        return other == this
    }

    override fun isContentSame(other: DiffableItem2): Boolean {
        return other is BonusLinkItem && other.id == this.id
    }

    /**
     * Reports view type 1 through DiffableItem2, not through BonusItem's viewType.
     */
    override val viewType: Int get() = 1
}
