// Stand-in for the biometric dialog callback of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves.
package io.getlime.security.privevik.biometry

import io.getlime.security.privevik.exception.PriveVikErrorException

interface IBiometricAuthenticationCallback {
    fun onBiometricDialogCancelled(userCancel: Boolean)
    fun onBiometricDialogFailed(error: PriveVikErrorException)
    fun onBiometricDialogSuccess(biometricKeyData: BiometricKeyData)
}
