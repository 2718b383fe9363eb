/*
 * Backs every synchronous call of PriveVikService. Most methods forward to PriveVikSDK,
 * BiometricAuthentication or PasswordTester and add small result mappings. Its only own state is
 * an onboarding flag in the injected preferences.
 */
package privevik.client

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import auth.pin.BiometricType
import auth.pin.PinStrength
import com.wultra.android.passphrasemeter.PasswordTester
import com.wultra.android.passphrasemeter.exceptions.WrongPinException
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.getlime.security.privevik.sdk.PriveVikSDK

@Suppress("TooManyFunctions")
class PriveVikCommon(
    private val context: Context,
    private val priveVikSdk: PriveVikSDK,
    private val sharedPreferences: SharedPreferences
) {
    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVikSdk.changePasswordUnsafe(oldPassword, newPassword)
    }

    /**
     * A weak-PIN warning gives WEAK_PIN and no warning gives STRONG_PIN. A WrongPinException from
     * testPin is returned as WRONG_PIN instead of being thrown.
     */
    fun checkPinStrength(pin: String): PinStrength {
        return try {
            val passwordTester = PasswordTester.getInstance()
            val result = passwordTester.testPin(pin)

            if (result.shouldWarnUserAboutWeakPin) {
                PinStrength.WEAK_PIN
            } else {
                PinStrength.STRONG_PIN
            }
        } catch (e: WrongPinException) {
            PinStrength.WRONG_PIN
        }
    }

    /**
     * Passes the SDK's integer commit result back unchanged.
     */
    fun validatePassword(password: String): Int {
        return priveVikSdk.commitActivationWithPassword(context, password)
    }

    fun hideOnboarding() {
        setShouldShowOnboarding(false)
    }

    fun showOnboarding() {
        setShouldShowOnboarding(true)
    }

    fun getBiometryType(): BiometricType {
        // Codes 1 to 4 map to enum values, and any other code, such as 0, gives NONE.
        return when (BiometricAuthentication.getBiometryType(context)) {
            1 -> BiometricType.GENERIC
            2 -> BiometricType.FINGERPRINT
            3 -> BiometricType.FACE
            4 -> BiometricType.IRIS
            else -> BiometricType.NONE
        }
    }

    @SuppressLint("NewApi")
    fun isFingerprintEnabled(): Boolean {
        return priveVikSdk.hasBiometryFactor(context)
    }

    fun isBiometryEnabled(): Boolean {
        return priveVikSdk.hasValidActivation()
    }

    fun hasBiometry(): Boolean {
        return BiometricAuthentication.isBiometricAuthenticationAvailable(context)
    }

    fun isBiometryUnavailable(): Boolean {
        val statusCode = BiometricAuthentication.canAuthenticate(context)
        // True only for canAuthenticate codes 0 or 3; every other code gives false.
        return statusCode in listOf(0, 3)
    }

    fun removeBiometryKey() {
        // Deletes the activation stored on the device. PriveVikService calls it before each new
        // activation and when no attempts remain.
        priveVikSdk.removeActivationLocal(context)
    }

    @SuppressLint("NewApi")
    fun addBiometryKey() {
        priveVikSdk.removeBiometryFactor(context)
    }

    private fun setShouldShowOnboarding(shouldShowOnboarding: Boolean) {
        // apply() saves to disk in the background, but later reads see the new value at once.
        sharedPreferences.edit().putBoolean(KEY_SHOULD_SHOW_ONBOARDING, shouldShowOnboarding).apply()
    }

    fun shouldShowOnboarding(): Boolean {
        // Defaults to true, so onboarding shows until hideOnboarding has stored false.
        return sharedPreferences.getBoolean(KEY_SHOULD_SHOW_ONBOARDING, true)
    }

    companion object {
        private const val KEY_SHOULD_SHOW_ONBOARDING = "KEY_SHOULD_SHOW_ONBOARDING"
    }
}
