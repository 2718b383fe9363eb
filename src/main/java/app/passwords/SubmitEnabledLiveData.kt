package app.passwords

import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

class SubmitEnabledLiveData(
    otpEntered: w_2<Boolean>,
    passwordValid: w_2<Boolean>,
    passwordsMatch: w_2<Boolean>
) : x_2<Boolean>() {
    /**
     * All three start false, so submit stays disabled until every source has reported true.
     */
    private var otpEntered: Boolean = false
    private var passwordValid: Boolean = false
    private var passwordsMatch: Boolean = false

    init {
        p(passwordsMatch) {
            // A null value from any source throws here.
            this.passwordsMatch = it!!
            refreshEnabled()
        }
        p(otpEntered) {
            this.otpEntered = it!!
            refreshEnabled()
        }
        p(passwordValid) {
            this.passwordValid = it!!
            refreshEnabled()
        }
    }

    private fun refreshEnabled() = updateEnabled()

    private fun updateEnabled() = o(
        otpEntered && passwordValid && passwordsMatch
    )
}
