package decorations

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cz.garrimex.hry.R

/**
 * [RecyclerView.ItemDecoration] responsible for drawing a graphical divider. If the header layout is available
 * in the [parent], the divider is centered on the vertical center of the header. If the header is not available
 * and the first visible child directly follows an item of view type 2, the divider is drawn half of the last
 * measured header height above that child.
 *
 * @param background Drawable used as a background for divider.
 * @param topOffset Vertical offset added to the center of the divider.
 */
class DividerDecoration(
    private val background: Drawable,
    private val topOffset: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Half of the last measured header height; stays null until a header has been found once.
     */
    private var halfHeight: Int? = null

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val header = parent.findViewById<ConstraintLayout>(R.id.header)
        // The fallback lookup runs only when the header view is absent from the parent.
        val floatingHeaderView = if (header == null) findFloatingHeader(parent) else null

        if (header != null) {
            // Cached so the divider can still be placed after the header leaves the parent.
            halfHeight = (header.bottom - header.top) / 2
            val centerY = header.top + (halfHeight ?: 0) + topOffset

            drawDivider(centerY, parent, c)
        } else if (floatingHeaderView != null && halfHeight != null) {
            // Drawn the cached half height above the floating child; nothing is drawn while no
            // header height has been measured.
            val centerY = floatingHeaderView.top - (halfHeight ?: 0) + topOffset

            drawDivider(centerY, parent, c)
        }
    }

    private fun drawDivider(centerY: Int, parent: RecyclerView, c: Canvas) {
        // Stretches the drawable to the parent width and scales its height by the same factor,
        // e.g. 100 px wide and 10 px high in a 300 px parent gives bounds 30 px high around
        // centerY.
        val scale = parent.width.toFloat() / background.intrinsicWidth
        val scaledHalfHeight = (background.intrinsicHeight / 2 * scale).toInt()
        background.setBounds(0, centerY - scaledHalfHeight, parent.width, centerY + scaledHalfHeight)
        background.draw(c)
    }

    /**
     * Returns the first visible child if it has view type 4 and directly follows an item of view type 2,
     * null otherwise.
     */
    private fun findFloatingHeader(parent: RecyclerView): View? {
        val child = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(child)

        // There must be a preceding item to compare with.
        if (position < 1) return null

        val childItemViewType = parent.adapter?.getItemViewType(position)
        val nextChildItemViewType = parent.adapter?.getItemViewType(position - 1)

        // Abort unless the child has view type 4 and the preceding item has view type 2.
        if (childItemViewType != 4 || nextChildItemViewType != 2) return null

        return child
    }
}
