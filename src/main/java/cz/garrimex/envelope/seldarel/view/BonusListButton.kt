/*
 * Material button that adds a custom chosen drawable state, so state-list drawables and colours
 * can style it differently while chosen is true.
 */
package cz.garrimex.envelope.seldarel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.button.MaterialButton

import theme.ThemeAttrs
import ui.StateAttrs

class BonusListButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = ThemeAttrs.bonusListButtonStyle
) : MaterialButton(context, attrs, defStyle) {

    companion object {
        private val CHOSEN_STATE_SET = intArrayOf(StateAttrs.stateChosen)
    }

    /**
     * Each assignment re-queries the drawable state, so the button's look changes at once.
     */
    var chosen = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the chosen state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (chosen) {
            // This writes into the reserved slot; without the extra slot the returned array could
            // have no room for the chosen state.
            View.mergeDrawableStates(drawableState, CHOSEN_STATE_SET)
        }
        return drawableState
    }

}
