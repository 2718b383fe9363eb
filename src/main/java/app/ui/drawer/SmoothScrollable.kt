package app.ui.drawer

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Interface for components that support smooth scrolling
 */
interface SmoothScrollable {
    /**
     * Get the RecyclerView instance
     */
    fun getRecyclerView(): RecyclerView

    /**
     * Smoothly scroll to the specified position
     * @param position Target position to scroll to
     */
    fun smoothScrollToPosition(position: Int) {
        val smoothScroller = createSmoothScroller()
        smoothScroller.targetPosition = position
        // Nothing happens when the RecyclerView has no layout manager yet.
        getRecyclerView().layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Create a custom smooth scroller with specific configuration
     */
    private fun createSmoothScroller(): RecyclerView.SmoothScroller {
        val context: Context = getRecyclerView().context

        return object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // The target item's top edge is aligned with the top of the list.
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // This value is milliseconds per pixel. At 400 dpi it gives 0.125 ms, so 1000 px
                // scrolls in 125 ms.
                return 50f / displayMetrics.densityDpi
            }
        }
    }
}
