/*
 * Emits whether the new and repeated password strings are equal, recomputed on each change of
 * either source.
 */
package app.passwords

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class PasswordsMatchLiveData(
    newPassword: LiveData<String>,
    repeatPassword: LiveData<String>
) : MediatorLiveData<Boolean>() {
    private var newPassword: String? = null
    private var repeatPassword: String? = null

    init {
        addSource(newPassword) {
            this.newPassword = it
            onInputChanged()
        }
        addSource(repeatPassword) {
            this.repeatPassword = it
            onInputChanged()
        }
    }

    private fun onInputChanged() = updateMatch()

    /**
     * Before the other source emits, its cached value is null, so a first input of "abc" emits
     * false.
     */
    private fun updateMatch() = setValue(newPassword == repeatPassword)
}
