/*
 * Emits true only when the OTP, password-validity and match flags are all true, recomputed on any
 * source's emission. Each flag stays false until its source emits.
 */
package app.passwords

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SubmitEnabledLiveData(
    otpEntered: LiveData<Boolean>,
    passwordValid: LiveData<Boolean>,
    passwordsMatch: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {
    private var otpEntered: Boolean = false
    private var passwordValid: Boolean = false
    private var passwordsMatch: Boolean = false

    init {
        addSource(passwordsMatch) {
            // The !! means a null emitted by any source throws here instead of being treated as
            // false.
            this.passwordsMatch = it!!
            refreshEnabled()
        }
        addSource(otpEntered) {
            this.otpEntered = it!!
            refreshEnabled()
        }
        addSource(passwordValid) {
            this.passwordValid = it!!
            refreshEnabled()
        }
    }

    private fun refreshEnabled() = updateEnabled()

    private fun updateEnabled() = setValue(
        otpEntered && passwordValid && passwordsMatch
    )
}
