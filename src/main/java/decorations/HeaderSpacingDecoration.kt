package decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/** Adds a top margin to each item of view type 4 inside the grid _RecyclerView_. */
class HeaderSpacingDecoration(private val headerMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) = with(outRect) {
        // Top is reset to zero for other types, so only type 4 items get the header margin.
        top = if (parent.getChildViewHolder(view).itemViewType == 4) headerMargin else 0
    }
}
