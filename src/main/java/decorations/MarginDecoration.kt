/*
 * Gives every item the same right and bottom offset; this decoration never sets the left or top
 * offsets.
 */
package decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MarginDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            right = margin
            bottom = margin
        }
    }
}
