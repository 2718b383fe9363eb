package utils

import android.widget.CompoundButton

/**
 * Makes the switch jump to each new checked state instead of sliding there: states that bindings
 * set after a screen is shown appear at once.
 */
fun CompoundButton.disableAnimation() {
    viewTreeObserver.addOnPreDrawListener {
        jumpDrawablesToCurrentState()
        true
    }
}
