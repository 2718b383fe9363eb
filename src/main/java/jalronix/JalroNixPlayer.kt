/*
 * Ranked player row of view type 21, holding a position, an optional name, a win amount and an
 * active flag; its shape can change after creation.
 */
package jalronix

import seldarel.ui.DiffableItem2
import java.math.BigDecimal

data class JalroNixPlayer(
    val position: Int,
    val name: String?,
    val winCzk: BigDecimal,
    val isActivePlayer: Boolean,
    private var shapeAppearance: JalroNixPosition = JalroNixPosition.MIDDLE
) : JalroNixItem {

    override val viewType = 21

    /**
     * Computed once at construction; any position of 5 or below counts, zero and negatives
     * included.
     */
    private val topFive = position <= 5

    override fun setShapeAppearance(
        shapeAppearance: JalroNixPosition
    ) {
        this.shapeAppearance = shapeAppearance
    }

    fun getShapeAppearance(): JalroNixPosition = shapeAppearance

    override fun isInTopFive(): Boolean = topFive

    /**
     * Data-class equality covers every constructor field, shapeAppearance included, so a reshaped
     * row no longer equals its old copy.
     */
    override fun isSameItem(other: DiffableItem2): Boolean = other == this

    /**
     * Any player at the same position matches, even with a different name or amount.
     */
    override fun isContentSame(other: DiffableItem2): Boolean {
        return other is JalroNixPlayer && other.position == position
    }

    fun isInTopThree(): Boolean {
        return position in (1..3)
    }
}
