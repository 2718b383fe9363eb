package cz.garrimex.hry.seldarel.gamescontest.upcoming

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Recognises a downward swipe over a view: a fling or drag that goes further down than sideways,
 * past the system's touch slop, calls onSwipeDown. Other touches go on to the view.
 */
open class SwipeDismissTouchListener(context: Context) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dy = e2.y - start.y
            if (dy > touchSlop && dy > kotlin.math.abs(e2.x - start.x)) {
                onSwipeDown()
                return true
            }
            return false
        }
    })

    open fun onSwipeDown() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
