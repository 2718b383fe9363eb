package privevik

import android.content.Context
import auth.pin.BiometricType
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.getlime.security.privevik.core.ActivationStatus
import io.getlime.security.privevik.networking.response.IActivationStatusListener
import io.getlime.security.privevik.sdk.PriveVikSDK
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Biometry facts of the device for the login and settings screens, and the device activation and
 * tokens of the PriveVik (PowerAuth-like) sign-in. Both live in one private preferences file:
 * activation entries under the "activation_" prefix, tokens under "token_".
 */
class PriveVikProxy(private val context: Context, private val priveVikSdk: PriveVikSDK) {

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
     * True when this device's activation has a biometry factor to log in with.
     */
    fun isBiometryEnabled(): Boolean = priveVikSdk.hasBiometryFactor(context)

    /**
     * Whether the PIN screen opens the biometric prompt by itself: only with a biometry factor and
     * while the server still allows more than two attempts (the PIN screen shows the biometry key
     * under the same rule).
     */
    fun shouldPromptBiometry(remainingAttempts: Int): Boolean = remainingAttempts > 2 && isBiometryEnabled()

    /**
     * How many more wrong PINs the server accepts for this device's activation.
     */
    fun observeRemainingAttempts(): Observable<Int> = Single.create<Int> { emitter ->
        priveVikSdk.fetchActivationStatusWithCallback(context, object : IActivationStatusListener {
            override fun onActivationStatusSucceed(status: ActivationStatus) {
                emitter.onSuccess(status.maxFailCount - status.failCount)
            }

            override fun onActivationStatusFailed(t: Throwable) {
                emitter.onError(t)
            }
        })
    }.toObservable()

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
