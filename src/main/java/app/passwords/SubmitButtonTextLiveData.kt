package app.passwords

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.hry.R

class SubmitButtonTextLiveData(
    repeatPassword: LiveData<String>,
    passwordsMatch: LiveData<Boolean>
) : MediatorLiveData<Int>() {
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

    private fun onInputChanged() = updateButtonText()

    private fun updateButtonText() {
        // Emits a resource id. Blank repeat input or a null match state falls to
        // R.color.fallback, and input made only of spaces counts as blank.
        setValue(
            when {
                !repeatPassword.isNullOrBlank() && passwordsMatch == true -> R.color.matching
                !repeatPassword.isNullOrBlank() && passwordsMatch == false -> R.color.notMatching
                else -> R.color.fallback
            }
        )
    }
}
