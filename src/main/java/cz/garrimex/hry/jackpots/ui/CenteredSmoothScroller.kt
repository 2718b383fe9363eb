/*
 * Smooth-scrolls a RecyclerView so the target item lines up with the top edge, moving at 25 ms per
 * inch on any screen density.
 */
package cz.garrimex.hry.jackpots.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenteredSmoothScroller(context: Context): LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 25f / displayMetrics.densityDpi
    }

    companion object
}
