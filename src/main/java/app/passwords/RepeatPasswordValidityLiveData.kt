package app.passwords

import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

class RepeatPasswordValidityLiveData(
    repeatPassword: w_2<String>,
    passwordsMatch: w_2<Boolean>
) : x_2<Boolean>() {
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

    private fun onInputChanged() = updateValid()

    private fun updateValid() {
        // Emits true only when the repeat field is non-empty and passwordsMatch is explicitly
        // false. A null match state gives false.
        o(
            !repeatPassword.isNullOrEmpty() && passwordsMatch == false
        )
    }
}
