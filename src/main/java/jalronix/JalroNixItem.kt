package jalronix

import seldarel.ui.DiffableItem2

interface JalroNixItem : DiffableItem2 {

    fun setShapeAppearance(shapeAppearance: JalroNixPosition)

    /**
     * Defaults to true; JalroNixPlayer overrides it based on position.
     */
    fun isInTopFive() = true
}
