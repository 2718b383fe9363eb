/*
 * Emits true only while the repeat input is non-empty and the match source last emitted false,
 * recomputing on either change.
 */
package app.passwords

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class RepeatPasswordValidityLiveData(
    repeatPassword: LiveData<String>,
    passwordsMatch: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {
    private var repeatPassword: String? = null
    private var passwordsMatch: Boolean? = null

    init {
        addSource(passwordsMatch) {
            this.passwordsMatch = it
            onInputChanged()
        }
        addSource(repeatPassword) {
            this.repeatPassword = it
            onInputChanged()
        }
    }

    private fun onInputChanged() = updateValid()

    private fun updateValid() {
        // A null match state, before its source emits, gives false, and so does an empty repeat
        // input even when the passwords differ.
        setValue(
            !repeatPassword.isNullOrEmpty() && passwordsMatch == false
        )
    }
}
