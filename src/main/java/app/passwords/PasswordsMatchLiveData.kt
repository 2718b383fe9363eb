package app.passwords

import androidx.lifecycle.w_2
import androidx.lifecycle.x_2

class PasswordsMatchLiveData(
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

    private fun onInputChanged() = updateMatch()

    /**
     * Compares nullable values, so two nulls count as matching while an empty string and null do
     * not.
     */
    private fun updateMatch() = o(newPassword == repeatPassword)
}
