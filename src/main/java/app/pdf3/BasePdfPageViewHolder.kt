/*
 * View holder that requests a page from the PageAdapter and shows the rendered bitmap only if the
 * holder is still bound to that page when the bitmap arrives. bind runs the subclass hooks in a
 * fixed order. boundPosition is volatile because onPageRendered may run on another thread and
 * passes its UI work to runOnUiThread.
 */
package app.pdf3

import android.app.Activity
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pdf2.PageAdapter
import app.pdf2.RenderCallback

abstract class BasePdfPageViewHolder(
    itemView: View,
    val renderer: PageAdapter,
    val pageSize: Size?
) : RecyclerView.ViewHolder(itemView), RenderCallback {

    /**
     * The cast fails unless the item view's context is an Activity.
     */
    private val activity = itemView.context as Activity
    @Volatile
    var boundPosition: Int = -1
        private set

    abstract override fun onBitmapReady(bitmap: Bitmap, position: Int)
    abstract override fun onCleared()
    abstract override fun onReset()
    abstract override fun onPageSelected(position: Int)

    final override fun onPageRendered(bitmap: Bitmap, pageIndex: Int) {
        // The page is checked twice: stale renders are dropped before caching, and the holder may
        // be rebound to another page before the UI-thread block runs.
        if (boundPosition == pageIndex) {
            renderer.putBitmap(pageIndex, bitmap)
            activity.runOnUiThread {
                if (boundPosition == pageIndex) {
                    onBitmapReady(bitmap, pageIndex)
                }
            }
        }
    }

    final override fun hasPage(page: Int):Boolean {
        return boundPosition == page
    }

    fun bind(position: Int) {
        // The position is stored before the hooks run, so onPageSelected and any render callback
        // see the new page; -1 means the holder is not yet bound.
        this.boundPosition = position
        onCleared()
        onPageSelected(this.boundPosition)
        onReset()
    }

}
