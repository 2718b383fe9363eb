package privevik.client

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import auth.pin.BiometricType
import auth.pin.PinStrength
import com.wultra.android.passphrasemeter.PasswordTester
import Nc.g_2

@Suppress("TooManyFunctions")
class PriveVikCommon(
    private val context: Context,
    private val priveVikSdk: g_2,
    private val sharedPreferences: SharedPreferences
) {
    fun changePassword(oldPassword: String, newPassword: String): Boolean {
        return priveVikSdk.t(oldPassword, newPassword)
    }

    fun checkPinStrength(pin: String): PinStrength {
        return try {
            val passwordTester = PasswordTester.a()
            val result = passwordTester.b(pin)

            if (result.a()) {
                PinStrength.WEAK_PIN
            } else {
                PinStrength.STRONG_PIN
            }
        } catch (e: h8.a_2) {
            PinStrength.WRONG_PIN
        }
    }

    fun validatePassword(password: String): Int {
        return priveVikSdk.x(context, password)
    }

    fun hideOnboarding() {
        setShouldShowOnboarding(false)
    }

    fun showOnboarding() {
        setShouldShowOnboarding(true)
    }

    fun getBiometryType(): BiometricType {
        // Codes 1 to 4 map to a biometric kind; every other value, including 0 or negatives, means
        // NONE.
        return when (wc.a_2.d(context)) {
            1 -> BiometricType.GENERIC
            2 -> BiometricType.FINGERPRINT
            3 -> BiometricType.FACE
            4 -> BiometricType.IRIS
            else -> BiometricType.NONE
        }
    }

    @SuppressLint("NewApi")
    fun isFingerprintEnabled(): Boolean {
        return priveVikSdk.J(context)
    }

    fun isBiometryEnabled(): Boolean {
        return priveVikSdk.K()
    }

    fun hasBiometry(): Boolean {
        return wc.a_2.f(context)
    }

    fun isBiometryUnavailable(): Boolean {
        val statusCode = wc.a_2.b(context)
        // Codes 0 and 3 both count as unavailable; every other status code counts as available.
        return statusCode in listOf(0, 3)
    }

    fun removeBiometryKey() {
        priveVikSdk.L(context)
    }

    @SuppressLint("NewApi")
    fun addBiometryKey() {
        priveVikSdk.N(context)
    }

    private fun setShouldShowOnboarding(shouldShowOnboarding: Boolean) {
        // apply() writes to disk asynchronously, but later reads in this process already see the
        // new value.
        sharedPreferences.edit().putBoolean(KEY_SHOULD_SHOW_ONBOARDING, shouldShowOnboarding).apply()
    }

    fun shouldShowOnboarding(): Boolean {
        // Defaults to true, so onboarding shows until hideOnboarding has been called at least
        // once.
        return sharedPreferences.getBoolean(KEY_SHOULD_SHOW_ONBOARDING, true)
    }

    companion object {
        private const val KEY_SHOULD_SHOW_ONBOARDING = "KEY_SHOULD_SHOW_ONBOARDING"
    }
}
