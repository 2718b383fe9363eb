package privevik

import android.content.Context
import auth.pin.BiometricType
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.reactivex.rxjava3.core.Maybe

/**
 * Biometry facts of the device for the login and settings screens.
 */
class PriveVikProxy(private val context: Context) {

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
}
