/*
 * Paints separator lines over a RecyclerView between consecutive visible children whose view types
 * are both in a fixed set. On each pass, onDrawOver reads the inset, height and colour from
 * resources and pairs each child with the next one. For every pair where isSeparatorView accepts
 * both views, it draws a rectangle at the top of the second view. The view type comes from each
 * holder's binding adapter.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import cz.garrimex.hry.R

class SectionSeparatorDecoration : RecyclerView.ItemDecoration() {

    // View types of adjacent items that get a separator between them
    private val viewTypes = listOf(8, 6)

    private fun isSeparatorView(parent: RecyclerView, firstView: View): Boolean {
        val viewHolder = parent.getChildViewHolder(firstView)
        // Views that are being removed or are not yet bound report NO_POSITION, so they never
        // count as separator views.
        val position = viewHolder.bindingAdapterPosition.takeIf {
            it != RecyclerView.NO_POSITION
        } ?: return false

        val viewType = viewHolder.bindingAdapter?.getItemViewType(position)
        return viewType != null && viewTypes.contains(viewType)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val horizontalPadding = parent.context.resources.getDimension(R.dimen.separator_horizontal_padding)
        val separatorHeight = parent.context.resources.getDimension(R.dimen.separator_height)
        val color = ContextCompat.getColor(parent.context, R.color.separator)

        val paint = Paint().apply {
            this.color = color
        }

        // windowed(2) yields overlapping pairs: children of types 8, 6, 6 give two separators,
        // above the second and third views, and fewer than two children give none.
        parent.children
            .windowed(2)
            .filter { viewPair ->
                val viewA = viewPair.first()
                val viewB = viewPair.last()

                isSeparatorView(parent, viewA) && isSeparatorView(parent, viewB)
            }
            .map { viewPair -> viewPair.last() }
            .forEach { topView ->
                // Separator drawn at the top of the second view of each matching pair
                c.drawRect(
                    parent.left + horizontalPadding,
                    topView.top.toFloat(),
                    parent.right - horizontalPadding,
                    topView.top + separatorHeight,
                    paint
                )
            }
    }
}
