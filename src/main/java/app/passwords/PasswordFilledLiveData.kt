/*
 * Emits true only when both password inputs hold a non-empty value, recomputing whenever either
 * source changes. Until a source has emitted, its cached value is null and counts as empty.
 */
package app.passwords

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class PasswordFilledLiveData(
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

    private fun onInputChanged() = updateFilled()

    private fun updateFilled() {
        setValue(!newPassword.isNullOrEmpty() && !repeatPassword.isNullOrEmpty())
    }
}
