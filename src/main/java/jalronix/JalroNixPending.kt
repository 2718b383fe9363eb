/*
 * Singleton row of view type 23 that matches only JalroNixPending, in both identity and content
 * checks.
 */
package jalronix

import seldarel.ui.DiffableItem2

data object JalroNixPending : JalroNixItem {

    /**
     * The object is a singleton, so this shape is shared by every place the pending row appears.
     */
    private var shapeAppearance: JalroNixPosition = JalroNixPosition.SINGLE

    override val viewType = 23

    override fun setShapeAppearance(
        shapeAppearance: JalroNixPosition
    ) {
        this.shapeAppearance = shapeAppearance
    }

    override fun isSameItem(other: DiffableItem2): Boolean = other == this

    override fun isContentSame(other: DiffableItem2): Boolean {
        return other is JalroNixPending
    }
}
