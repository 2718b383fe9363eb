// Stand-in for the biometric part of the renamed PowerAuth-style auth SDK (io.getlime.security.privevik),
// which no registry serves: it keeps the dialog resources that the app configures at start and
// reports what biometry the device offers.
package io.getlime.security.privevik.biometry

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Build

object BiometricAuthentication {

    @JvmStatic
    var biometricDialogResources: BiometricDialogResources = BiometricDialogResources.Builder().build()
        private set

    @JvmStatic
    fun setBiometricDialogResources(resources: BiometricDialogResources) {
        biometricDialogResources = resources
    }

    /**
     * True when the device has biometric hardware with enrolled biometrics it can authenticate now.
     */
    @JvmStatic
    fun isBiometricAuthenticationAvailable(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
        val manager = context.getSystemService(BiometricManager::class.java) ?: return false
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * 0 the device can authenticate now, 1 it has no biometric hardware, 2 no biometrics are
     * enrolled, 3 the hardware is not available.
     */
    @JvmStatic
    fun canAuthenticate(context: Context): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return 1
        val manager = context.getSystemService(BiometricManager::class.java) ?: return 1
        return when (manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> 0
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> 2
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> 1
            else -> 3
        }
    }

    /**
     * 0 no biometry, 1 several kinds (generic), 2 fingerprint, 3 face, 4 iris.
     */
    @JvmStatic
    fun getBiometryType(context: Context): Int {
        val packageManager = context.packageManager
        val kinds = listOf(
            PackageManager.FEATURE_FINGERPRINT to 2,
            PackageManager.FEATURE_FACE to 3,
            PackageManager.FEATURE_IRIS to 4,
        ).filter { packageManager.hasSystemFeature(it.first) }
        return when (kinds.size) {
            0 -> 0
            1 -> kinds[0].second
            else -> 1
        }
    }
}
