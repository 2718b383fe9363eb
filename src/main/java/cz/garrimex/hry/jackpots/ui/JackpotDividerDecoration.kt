/*
 * Item decoration that paints thin vertical separators between horizontally arranged items. Width,
 * inset and colour are read from resources once, at construction.
 */
package cz.garrimex.hry.jackpots.ui

import cz.garrimex.hry.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class JackpotDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerWidth = context.resources.getDimension(R.dimen.dividerWidth)
    private val dividerInset = context.resources.getDimension(R.dimen.dividerInset)
    private val dividerPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.divider)
    }

    // Draws a divider centred on the left edge of every item except the first.
    @Suppress("MagicNumber")
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the child views currently attached are visited, so the skipped one is the first
        // laid-out view, not necessarily item 0. Example: width 2 px, inset 8 px and a child at
        // left 100, top 0, bottom 50 give the rect 99, 8, 101, 42.
        parent.children.drop(1).forEach {
            c.drawRect(
                it.left - dividerWidth / 2,
                it.top + dividerInset,
                it.left + dividerWidth / 2,
                it.bottom - dividerInset,
                dividerPaint,
            )
        }
    }
}
