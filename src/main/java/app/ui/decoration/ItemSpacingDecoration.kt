/*
 * Sets only each item's top offset from the view type at an earlier adapter position. Type 3 and
 * type 5 items get mediumMargin or smallMargin when the item directly before has the same type.
 * Type 6 items get bigMargin when the item two positions back is type 6. Every other type gets 0.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.navigation.ViewTypeLookup

class ItemSpacingDecoration(
    private val smallMargin: Int,
    private val mediumMargin: Int,
    private val bigMargin: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Looks two positions back rather than one: position 7 checks position 5. A null type from
     * ViewTypeLookup gives 0.
     */
    private fun offsetAfterType6(parent: RecyclerView, itemPosition: Int): Int {
        val itemPositionAfterPrevOfPreviousOne = itemPosition - 2
        val positionBefore = ViewTypeLookup.viewTypeAt(parent, itemPositionAfterPrevOfPreviousOne)
        return if (positionBefore != null && positionBefore == 6) bigMargin else 0
    }

    /**
     * Position 4 checks position 3; any other type there, or null, gives 0.
     */
    private fun offsetAfterType3(parent: RecyclerView, itemPosition: Int): Int {
        val itemPositionAfterPrevOfPreviousOne = itemPosition - 1
        val positionBefore = ViewTypeLookup.viewTypeAt(parent, itemPositionAfterPrevOfPreviousOne)
        return if (positionBefore != null && positionBefore == 3) mediumMargin else 0
    }

    /**
     * Same as the type 3 rule but with smallMargin, so for example a run of type 5 items gets
     * smallMargin above every item except the first.
     */
    private fun offsetAfterType5(parent: RecyclerView, itemPosition: Int): Int {
        val itemPositionAfterPrevOfPreviousOne = itemPosition - 1
        val positionBefore = ViewTypeLookup.viewTypeAt(parent, itemPositionAfterPrevOfPreviousOne)
        return if (positionBefore != null && positionBefore == 5) smallMargin else 0
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // -1 means the view has no adapter position, for example while it is being removed. Such
        // views return early with no offset assigned.
        val itemPosition = parent.getChildAdapterPosition(view).takeIf { it != -1 } ?: return
        val currentHolderViewType = parent.getChildViewHolder(view).itemViewType
        when (currentHolderViewType) {
            6 -> {
                outRect.top = offsetAfterType6(parent, itemPosition)
            }
            3 -> {
                outRect.top = offsetAfterType3(parent, itemPosition)
            }
            5 -> {
                outRect.top = offsetAfterType5(parent, itemPosition)
            }
            else -> {
                outRect.top = 0
            }
        }
    }
}
