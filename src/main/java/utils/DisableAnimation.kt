package utils

import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton

/**
 * Makes the switch jump to each new checked state instead of sliding there: states that bindings
 * set after a screen is shown appear at once. The jump happens in the first frame after a change.
 * The window's tree observer holds the listener only while the switch is attached to it.
 */
fun CompoundButton.disableAnimation() {
    var drawnChecked = isChecked
    val listener = ViewTreeObserver.OnPreDrawListener {
        if (isChecked != drawnChecked) {
            drawnChecked = isChecked
            jumpDrawablesToCurrentState()
        }
        true
    }
    if (isAttachedToWindow) viewTreeObserver.addOnPreDrawListener(listener)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = viewTreeObserver.addOnPreDrawListener(listener)
        override fun onViewDetachedFromWindow(view: View) = viewTreeObserver.removeOnPreDrawListener(listener)
    })
}
