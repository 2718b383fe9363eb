/*
 * Merges a biometry prompt state and a biometry-allowed flag into one Boolean LiveData, recomputed
 * each time either source emits.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ui.letIfNotNull2
import cz.garrimex.hry.settings.BiometryPromptState

class BiometrySwitchViewModel(
    isBiometrySwitchShown: LiveData<BiometryPromptState>,
    isBiometryAllowed: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    /**
     * Latest value from each source; null until that source first emits, which keeps the published
     * value false.
     */
    private var isBiometryAllowed: Boolean? = null
    private var isSwitchShown: Boolean? = null

    init {
        addSource(isBiometryAllowed) {
            this.isBiometryAllowed = it
            combine()
        }
        addSource(isBiometrySwitchShown) {
            // Any prompt state other than Shown counts as hidden.
            isSwitchShown = it is BiometryPromptState.Shown
            combine()
        }
    }

    // True only when both inputs are known and true; false otherwise.
    private fun combine() = letIfNotNull2(isSwitchShown, isBiometryAllowed, Boolean::and).let {
        // LiveData notifies on every set, so observers may receive the same value again.
        value = it ?: false
    }
}
