// Stand-in for the biometric part of the renamed PowerAuth-style auth SDK (io.getlime.security.privevik),
// which no registry serves: it keeps the dialog resources that the app configures at start.
package io.getlime.security.privevik.biometry

object BiometricAuthentication {

    @JvmStatic
    var biometricDialogResources: BiometricDialogResources = BiometricDialogResources.Builder().build()
        private set

    @JvmStatic
    fun setBiometricDialogResources(resources: BiometricDialogResources) {
        biometricDialogResources = resources
    }
}
