package decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.garrimex.hry.games.adapter.GamesAdapter

/** Determines the spacing between two columns inside the grid _RecyclerView_. */
class GridSpacingDecoration(
    centerSpace: Int,
    private val sidesSpace: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Integer division drops an odd pixel, e.g. a centerSpace of 15 gives 7 per side, so the gap
     * between columns is 14.
     */
    private val halfCenterSpace: Int = centerSpace / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view)

        // Only type 4 items get column spacing; other views get no offsets from here.
        if (viewHolder?.itemViewType != 4) return

        when (getSpanIndex(parent, view)) {
            0 -> {
                outRect.left = sidesSpace
                outRect.right = halfCenterSpace
            }
            1 -> {
                outRect.left = halfCenterSpace
                outRect.right = sidesSpace
            }
        }
    }

    /**
     * Returns the column index of the specified child's view, calculated from the item's position in its
     * category. Falls back to the index stored in the view's layout params.
     */
    private fun getSpanIndex(parent: RecyclerView, view: View): Int {
        // An unknown adapter position (-1) or a missing item falls through to the index in the
        // layout params.
        parent.getChildViewHolder(view).bindingAdapterPosition
            .takeIf { it != -1 }
            ?.let { childPosition ->
                (parent.adapter as GamesAdapter).getActionItemAt(childPosition)
                    ?.let { mainGame ->
                        mainGame.positionInCategory % 2
                    }
            }?.let { index ->
                return index
            }

        return (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
    }
}
