package utils

import android.view.MotionEvent
import android.view.View

object ViewTouchUtils {

    /**
     * Whether a touch event that the view itself received (coordinates local to the view) lies
     * within the view's bounds.
     */
    fun isInsideView(event: MotionEvent, view: View): Boolean =
        event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height
}
