/*
 * Expand/collapse row of view type 22 that starts in the bottom shape.
 */
package jalronix

import seldarel.ui.DiffableItem2

data class JalroNixToggle(val isExpanded: Boolean) : JalroNixItem {

    private var shapeAppearance: JalroNixPosition = JalroNixPosition.BOTTOM

    override val viewType = 22

    override fun setShapeAppearance(
        shapeAppearance: JalroNixPosition
    ) {
        this.shapeAppearance = shapeAppearance
    }

    /**
     * Returns a new toggle instead of changing this one; the copy's shape goes back to BOTTOM.
     */
    fun withExpanded(
        isExpanded: Boolean
    ) = JalroNixToggle(
        isExpanded = isExpanded
    )

    override fun isSameItem(other: DiffableItem2): Boolean = other == this

    /**
     * Any two toggles match on content whatever their expanded state; getChangePayload returns the
     * new item itself.
     */
    override fun isContentSame(other: DiffableItem2): Boolean {
        return other is JalroNixToggle
    }

    override fun getChangePayload(newItem: DiffableItem2): DiffableItem2 = newItem
}
