/*
 * Joins a switch-visibility flag and a ConsentState stream into one Boolean LiveData, recomputed
 * on each emission.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.letIfNotNull2
import cz.garrimex.hry.settings.ConsentState

class SwitchVisibilityViewModel(
        isSwitchVisible: LiveData<Boolean>,
        state: LiveData<ConsentState>
) : MediatorLiveData<Boolean>() {

    private var isSwitchVisible: Boolean? = null
    /**
     * Last ConsentState received; null before the first emission, so the result stays false.
     */
    private var loadState: ConsentState? = null

    init {
        addSource(isSwitchVisible) {
            this.isSwitchVisible = it
            combine()
        }
        addSource(state) {
            this.loadState = it
            combine()
        }
    }

    // True only when the switch is visible and the state is loading; false otherwise.
    private fun combine() = letIfNotNull2(isSwitchVisible, loadState) { visible, state ->
        visible && state == ConsentState.LOADING
    }.let {
        // Set on every emission even when unchanged, so observers can see repeated false values.
        value = it ?: false
    }
}
