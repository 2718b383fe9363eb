package app.passwords

import androidx.lifecycle.w_2
import androidx.lifecycle.x_2
import app.base2.DimenIds
import core.extensions.isNotNullOrBlank
import resources.ColorRes

class SubmitButtonTextLiveData(
    repeatPassword: w_2<String>,
    passwordsMatch: w_2<Boolean>
) : x_2<Int>() {
    private var repeatPassword: String? = null
    private var passwordsMatch: Boolean? = null

    init {
        p(passwordsMatch) {
            this.passwordsMatch = it
            onInputChanged()
        }
        p(repeatPassword) {
            this.repeatPassword = it
            onInputChanged()
        }
    }

    private fun onInputChanged() = updateButtonText()

    private fun updateButtonText() {
        // Emits a resource id. Blank repeat input or a null match state falls to
        // ColorRes.fallback, and input made only of spaces counts as blank.
        o(
            when {
                repeatPassword.isNotNullOrBlank() && passwordsMatch == true -> DimenIds.matching
                repeatPassword.isNotNullOrBlank() && passwordsMatch == false -> DimenIds.notMatching
                else -> ColorRes.fallback
            }
        )
    }
}
