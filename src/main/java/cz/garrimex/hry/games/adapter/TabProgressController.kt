/*
 * Drives a progress bar inside each tab's custom view, with subclasses supplying the TabLayout. On
 * each position update it cancels any running animation and resets the previous tab's bar to 0. It
 * then either animates the new tab's bar through animateProgress or fills it to 100 at once.
 */
package cz.garrimex.hry.games.adapter

import android.animation.ObjectAnimator
import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout
import core.extensions.animateProgress
import cz.garrimex.hry.R

abstract class TabProgressController {

    private var progressAnimator: ObjectAnimator? = null
    private var currentPosition: Int? = null

    abstract fun getTabLayout(): TabLayout

    /**
     * Returns null when the tab, its custom view, or the tabProgressBar is missing, which turns
     * the updates into no-ops.
     */
    private fun getProgressBar(position: Int): ProgressBar? {
        return getTabLayout()
            .getTabAt(position)
            ?.customView
            ?.findViewById(R.id.tabProgressBar)
    }

    fun updateProgress(position: Int, animate: Boolean) {
        // The old animation is cancelled first, so it cannot keep writing to a bar after that bar
        // has been reset.
        progressAnimator?.cancel()

        currentPosition?.let { currentPosition ->
            getProgressBar(currentPosition)?.progress = 0
        }
        currentPosition = position

        if (animate) {
            progressAnimator = getProgressBar(position)?.animateProgress(5000)
        } else {
            getProgressBar(position)?.progress = 100
        }
    }
}
