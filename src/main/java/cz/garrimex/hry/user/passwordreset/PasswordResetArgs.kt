package cz.garrimex.hry.user.passwordreset

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The arguments of the forced password change: the login's e-mail and current password, and the
 * (masked) phone number the SMS code went to.
 */
data class PasswordResetArgs(
    val email: String,
    val password: String,
    val phoneNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PasswordResetArgs(
            bundle.getString("email").orEmpty(),
            bundle.getString("password").orEmpty(),
            bundle.getString("phoneNumber").orEmpty()
        )

        fun fromSavedStateHandle(handle: SavedStateHandle) = PasswordResetArgs(
            handle.get<String>("email").orEmpty(),
            handle.get<String>("password").orEmpty(),
            handle.get<String>("phoneNumber").orEmpty()
        )
    }
}
