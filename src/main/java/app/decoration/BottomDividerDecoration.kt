/*
 * Draws a bottom divider drawable in a RecyclerView, scaled to the list's width, and reserves
 * bottom padding for it. On the first onDraw it loads the drawable and sets the parent's bottom
 * padding to the drawable's scaled height, and the AtomicBoolean keeps this to once per instance.
 * Each later draw looks up the last adapter item. If that item is laid out and is a
 * ContestHolderMarker, the divider sits at the parent's bottom when there is room below the item,
 * and directly under the item otherwise.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cz.garrimex.hry.R

import seldarel.ui.adapter.ContestHolderMarker

import java.util.concurrent.atomic.AtomicBoolean

class BottomDividerDecoration : RecyclerView.ItemDecoration() {
    /**
     * Stays null until applyPadding loads it, and while it is null both draw helpers do nothing
     * and the divider height is 0.
     */
    private var drawable: Drawable? = null
    private val paddingApplied = AtomicBoolean(false)

    private fun drawDivider(parent: RecyclerView, c: Canvas) {
        drawable?.let { drawable ->
            drawable.setBounds(
                0,
                parent.height - getDividerHeight(parent),
                parent.width,
                parent.height,
            )
            drawable.draw(c)
        }
    }

    private fun drawLastItemDivider(parent: RecyclerView, c: Canvas, lastItemView: View) {
        drawable?.let { drawable ->
            drawable.setBounds(
                0,
                lastItemView.bottom,
                parent.width,
                lastItemView.bottom + getDividerHeight(parent),
            )

            drawable.draw(c)
        }
    }

    private fun getDividerHeight(parent: RecyclerView): Int {
        return drawable?.let { drawable ->
            val scale = (parent.width.toFloat() / drawable.intrinsicWidth.toFloat())
            val scaledHeight = scale * drawable.intrinsicHeight.toFloat()
            scaledHeight.toInt()
        } ?: 0
    }

    // Whether the space below the last item is taller than the drawable
    private fun hasSpaceBelow(lastItemView: View, parent: RecyclerView): Boolean {
        val spaceBelow = parent.height - lastItemView.bottom
        return spaceBelow > getDividerHeight(parent)
    }

    private fun applyPadding(parent: RecyclerView) {
        val drawable =
            ContextCompat.getDrawable(parent.context, R.drawable.bottomDivider).also {
                this.drawable = it
            }
        val aspectRatio =
            drawable?.let {
                // Width ratio of the drawable to the parent, so dividing the intrinsic height by
                // it gives the same value as getDividerHeight: 100/400 = 0.25, and 20/0.25 = 80.
                it.intrinsicWidth.toFloat() / parent.width
            } ?: 1f
        val padding = (this.drawable?.intrinsicHeight?.div(aspectRatio))?.toInt() ?: 0

        parent.setPadding(
            parent.paddingLeft,
            parent.paddingTop,
            parent.paddingRight,
            padding
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // compareAndSet lets only the first draw load the drawable and change the padding.
        if (paddingApplied.compareAndSet(false, true)) {
            applyPadding(parent)
        }
        val adapter = parent.adapter ?: return
        val lastItemView =
            parent.findViewHolderForAdapterPosition(adapter.itemCount - 1)
                ?.takeIf {
                    val view = it.itemView
                    view != null && it is ContestHolderMarker
                }
                ?.itemView ?: return

        // A gap taller than the divider puts it at the parent's bottom, inside the reserved
        // padding; otherwise it is drawn directly under the last item.
        if (hasSpaceBelow(lastItemView, parent)) {
            drawDivider(parent, c)
        } else {
            drawLastItemDivider(parent, c, lastItemView)
        }
    }
}
