/*
 * A MaterialButton with an extra "chosen" drawable state, so state-list drawables and colors can
 * style it differently when it is chosen. Setting chosen calls refreshDrawableState, which makes
 * Android rebuild the state through onCreateDrawableState.
 */
package cz.garrimex.hry.seldarel.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR
import com.google.android.material.button.MaterialButton
import cz.garrimex.hry.R

class BonusListButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    var chosen = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserve one extra slot for the chosen state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        // Add the chosen state while the button is chosen.
        if (chosen) {
            // This merge writes into the slot reserved above.
            mergeDrawableStates(drawableState, CHOSEN_STATE_SET)
        }
        return drawableState
    }

    companion object {
        private val CHOSEN_STATE_SET = intArrayOf(R.attr.state_chosen)
    }
}
