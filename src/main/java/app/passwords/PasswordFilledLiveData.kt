package app.passwords

import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

class PasswordFilledLiveData(
    newPassword: w_2<String>,
    repeatPassword: w_2<String>
) : x_2<Boolean>() {
    private var newPassword: String? = null
    private var repeatPassword: String? = null

    init {
        p(newPassword) {
            this.newPassword = it
            onInputChanged()
        }
        p(repeatPassword) {
            this.repeatPassword = it
            onInputChanged()
        }
    }

    private fun onInputChanged() = updateFilled()

    private fun updateFilled() {
        // Null and empty both count as unfilled, but a password made only of spaces counts as
        // filled.
        o(!newPassword.isNullOrEmpty() && !repeatPassword.isNullOrEmpty())
    }
}
