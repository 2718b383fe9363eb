package utils

import android.widget.CompoundButton

/**
 * Makes the switch jump to each new checked state instead of sliding there: states that bindings
 * set after a screen is shown appear at once. The jump happens in the first frame after a change.
 */
fun CompoundButton.disableAnimation() {
    var drawnChecked = isChecked
    viewTreeObserver.addOnPreDrawListener {
        if (isChecked != drawnChecked) {
            drawnChecked = isChecked
            jumpDrawablesToCurrentState()
        }
        true
    }
}
