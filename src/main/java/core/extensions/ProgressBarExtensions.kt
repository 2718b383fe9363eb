/*
 * Animates progress from 0 to 100 over period milliseconds, slowing at the end; returns the
 * started animator.
 */
package core.extensions

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.animateProgress(period: Long): ObjectAnimator =
	ObjectAnimator.ofInt(this, "progress", 0, 100)
		.apply {
			duration = period
			interpolator = DecelerateInterpolator()
			start()
		}
