/*
 * Header row of view type 20 for one tab; the shape lives in the class body, so equality and both
 * checks depend only on the tab.
 */
package jalronix

import seldarel.ui.DiffableItem2

data class JalroNixTitle(val type: JalroNixTab) : JalroNixItem {

    private var shapeAppearance: JalroNixPosition = JalroNixPosition.MIDDLE

    override val viewType = 20

    override fun setShapeAppearance(
        shapeAppearance: JalroNixPosition
    ) {
        this.shapeAppearance = shapeAppearance
    }

    override fun isSameItem(other: DiffableItem2): Boolean = other == this

    override fun isContentSame(other: DiffableItem2): Boolean = other == this
}
