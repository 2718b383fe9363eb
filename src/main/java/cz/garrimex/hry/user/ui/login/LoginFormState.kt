/*
 * Combines four boolean LiveData sources into one form-valid flag. Each source update caches its
 * latest value in a private field and recomputes the combined value, which becomes this mediator's
 * value.
 */
package cz.garrimex.hry.user.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LoginFormState(
    emailValid: LiveData<Boolean>,
    passwordValid: LiveData<Boolean>,
    otpVisible: LiveData<Boolean>,
    otpValid: LiveData<Boolean>,
) : MediatorLiveData<Boolean>() {
    /**
     * Cached fields start false, so the form reads invalid until every relevant source has emitted
     * true.
     */
    private var emailValid = false

    private var passwordValid = false

    private var otpVisible = false

    private var otpValid = false

    init {
        addSource(emailValid) {
            this.emailValid = it
            computeState()
        }
        addSource(passwordValid) {
            this.passwordValid = it
            computeState()
        }
        addSource(otpValid) {
            this.otpValid = it
            computeState()
        }
        addSource(otpVisible) {
            this.otpVisible = it
            computeState()
        }
    }

    private fun computeState() {
        val firstPartValid = emailValid && passwordValid
        val isFormValid =
            if (otpVisible) {
                firstPartValid && otpValid
            } else {
                firstPartValid
            }

        value = isFormValid
    }
}
