/*
 * Adds horizontal offsets only to items of view type 6, which sit in a two-span GridLayoutManager
 * grid; other items get no offsets.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val smallMargin: Int,
    private val mediumMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemViewHolder = parent.getChildViewHolder(view) ?: return
        if (itemViewHolder.itemViewType == 6) {
            val gridLayoutManagerParams = view.layoutParams as GridLayoutManager.LayoutParams
            // Span 0 gets mediumMargin on its outer left and half of smallMargin inside, and span
            // 1 mirrors this. Two neighbours therefore leave one smallMargin gap: smallMargin 16
            // gives 8 + 8. Other span indexes are left unset.
            when (gridLayoutManagerParams.spanIndex) {
                0 -> {
                    outRect.left = mediumMargin
                    outRect.right = smallMargin / 2
                }
                1 -> {
                    outRect.left = smallMargin / 2
                    outRect.right = mediumMargin
                }
            }
        }
    }
}
