package bonus2

import seldarel.ui.DiffableItem2

data class BonusItem(
    val id: Int,
    val imageUrl: String?,
    val isActive: Boolean,
    val name: String,
    val link: String?
) : DiffableItem2 {
    override fun isSameItem(other: DiffableItem2): Boolean {
        return other == this
    }

    override fun isContentSame(other: DiffableItem2): Boolean {
        return other is BonusItem && other.id == this.id
    }

    /**
     * Reports view type 1 through DiffableItem2, not through BonusListItem's viewType.
     */
    override fun getViewType(): Int = 1
}
