/*
 * Sets only the bottom offset of each RecyclerView item from its view type: small for types 1, 8
 * and 9, big for types 3 to 6, and zero otherwise.
 */
package decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(
    private val smallMargin: Int,
    private val bigMargin: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(parent.getChildViewHolder(view)) {
            outRect.bottom = when (itemViewType) {
                1, 8, 9 -> smallMargin
                3, 4, 5, 6 -> bigMargin
                else -> 0
            }
        }
    }
}
