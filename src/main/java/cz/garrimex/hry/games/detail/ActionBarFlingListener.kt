/*
 * Turns fast vertical flings into showing or hiding the activity's support action bar. A downward
 * fling (positive velocityY) shows the bar and an upward fling hides it.
 */
package cz.garrimex.hry.games.detail

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity

class ActionBarFlingListener(
    private val activity: AppCompatActivity
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A fling counts only if it is mostly vertical and above the threshold. For example,
        // velocityY -2000 with velocityX 300 hides the bar, while velocityY 1200 returns false and
        // leaves the event unhandled.
        if (Math.abs(velocityY) > Math.abs(velocityX) && Math.abs(velocityY) > FLING_VELOCITY_THRESHOLD) {
            if (velocityY > 0) {
                activity.supportActionBar?.show()
            } else {
                activity.supportActionBar?.hide()
            }
            return true
        }

        return false
    }

    companion object {
        private const val FLING_VELOCITY_THRESHOLD = 1500.0f
    }
}
