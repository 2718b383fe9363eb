package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing along the list's start and top edges: items of the first column get it on the left and
 * items of the first row on top. The other sides are left to the item spacing decoration.
 */
class EdgeSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val position = parent.getChildAdapterPosition(view)
        if (params.spanIndex == 0) outRect.left = spacing
        if (position != RecyclerView.NO_POSITION && position < (parent.layoutManager as GridLayoutManager).spanCount) {
            outRect.top = spacing
        }
    }
}
