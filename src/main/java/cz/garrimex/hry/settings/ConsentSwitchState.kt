/*
 * Holds one consent switch's state as LiveData, starting at LOADING, and derives the checked and
 * enabled flags from it alongside the given visibility.
 */
package cz.garrimex.hry.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.viewmodel.SwitchVisibilityViewModel

class ConsentSwitchState(
    isVisible: LiveData<Boolean>,
) {
    val state = MutableLiveData(ConsentState.LOADING)
    val allowed = state.map { it == ConsentState.ALLOWED }
    /**
     * True for ALLOWED or REVOKED, false for DISABLED or LOADING.
     */
    val allowedOrRevoked = state.map {
        it == ConsentState.ALLOWED || it == ConsentState.REVOKED
    }
    val switchEnabled: LiveData<Boolean> = SwitchVisibilityViewModel(isVisible, state)
    val isVisible = isVisible
}
