package privevik

import android.content.Context
import auth.pin.BiometricType
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.reactivex.rxjava3.core.Maybe

/**
 * Biometry facts of the device for the login and settings screens, and the device activation and
 * tokens of the PriveVik (PowerAuth-like) sign-in. Both live in one private preferences file:
 * activation entries under the "activation_" prefix, tokens under "token_".
 */
class PriveVikProxy(private val context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The kind of biometry the device offers; NONE when it has none.
     */
    val biometryType: BiometricType
        get() = when (BiometricAuthentication.getBiometryType(context)) {
            1 -> BiometricType.GENERIC
            2 -> BiometricType.FINGERPRINT
            3 -> BiometricType.FACE
            4 -> BiometricType.IRIS
            else -> BiometricType.NONE
        }

    /**
     * Emits the biometry type when the device can authenticate with biometrics now, and completes
     * empty when it cannot.
     */
    fun biometryAvailable(): Maybe<BiometricType> = Maybe.fromCallable {
        if (BiometricAuthentication.isBiometricAuthenticationAvailable(context)) biometryType else null
    }

    fun isAvailable(biometryType: BiometricType): Boolean = biometryType != BiometricType.NONE

    /**
     * Forgets this device's activation, so the next biometric or PIN login needs a new enrollment.
     */
    fun removeActivation() {
        removeWithPrefix(ACTIVATION_PREFIX)
    }

    /**
     * Drops every stored access token.
     */
    fun clearTokens() {
        removeWithPrefix(TOKEN_PREFIX)
    }

    private fun removeWithPrefix(prefix: String) {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "privevik"
        const val ACTIVATION_PREFIX = "activation_"
        const val TOKEN_PREFIX = "token_"
    }
}
