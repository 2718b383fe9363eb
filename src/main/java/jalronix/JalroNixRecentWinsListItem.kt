/*
 * Row of view type 24 that bundles a list of recent wins with an index.
 */
package jalronix

import seldarel.ui.DiffableItem2

data class JalroNixRecentWinsListItem(
    val items: List<JalroNixRecentWinItem>,
    val index: Int
) : JalroNixItem {

    private var shapeAppearance: JalroNixPosition = JalroNixPosition.SINGLE

    override val viewType = 24

    override fun setShapeAppearance(
        shapeAppearance: JalroNixPosition
    ) {
        this.shapeAppearance = shapeAppearance
    }

    /**
     * The change payload is the new item itself.
     */
    override fun getChangePayload(newItem: DiffableItem2): DiffableItem2 = newItem

    override fun isSameItem(other: DiffableItem2): Boolean = other == this

    /**
     * Any recent-wins row matches on content, whatever its items or index, while isSameItem needs
     * both to be equal.
     */
    override fun isContentSame(other: DiffableItem2): Boolean {
        return other is JalroNixRecentWinsListItem
    }
}
