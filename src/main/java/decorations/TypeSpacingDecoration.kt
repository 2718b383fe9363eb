/*
 * Offsets items by view type. Type 1 gets a small bottom margin and type 4 a big one. Type 4 also
 * gets a big top margin when ViewTypeLookup reports its position as 0 or 1.
 */
package decorations

import utils.ViewTypeLookup

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TypeSpacingDecoration(
    private val smallMargin: Int,
    private val bigMargin: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * All other view types get zero top and bottom offsets.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(parent.getChildViewHolder(view)) {
            outRect.bottom = when (itemViewType) {
                1 -> smallMargin
                4 -> bigMargin
                else -> 0
            }

            // Create a top margin only for a view of type 4 at one of the leading positions.
            outRect.top = if (itemViewType == 4 && isLeadingPosition(ViewTypeLookup.getItemPosition(parent, view))) bigMargin else 0
        }
    }

    private fun isLeadingPosition(position: Int) = position == 0 || position == 1
}
