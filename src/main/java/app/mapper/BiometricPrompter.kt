package app.mapper

import io.getlime.security.privevik.exception.PriveVikErrorException
import io.getlime.security.privevik.sdk.PriveVikSDK
import android.os.Build
import androidx.fragment.app.FragmentActivity
import cz.garrimex.hry.R
import privevik.PriveVikProxy
import auth.pin.BiometricType
import common.BiometricStrings
import io.getlime.security.privevik.biometry.BiometricKeyData
import io.getlime.security.privevik.biometry.IBiometricAuthenticationCallback

/**
 * Wrapper around biometric prompt.
 */
class BiometricPrompter(
        private val priveVikSDK: PriveVikSDK,
        private val priveVikProxy: PriveVikProxy
) {

    /**
     * Shows an authentication dialog prompting the user to enter biometrics. If the user
     * authenticates successfully, [onSuccess] is executed with the authentication result data, which
     * contains data from the biometric key.
     *
     * If the user cancels the authentication (ie. click Cancel or click outside the dialog), or if
     * an error occurs, [onDismiss] is executed. On API level 22 and lower no dialog is shown and
     * neither callback is executed.
     */
    fun authenticate(
            fragmentActivity: FragmentActivity,
            onSuccess: (dataToSign: ByteArray) -> Unit,
            onDismiss: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricName = fragmentActivity.getString(
                    BiometricStrings.nameRes(priveVikProxy.biometryType)
            )
            val prompt = fragmentActivity.getString(R.string.biometric_dialog_prompt, biometricName)
            // Used as an argument, this when must cover every BiometricType, so a new type fails
            // to compile until it gets a cancel label. NONE shares the fingerprint wording.
            val cancel = fragmentActivity.getString(
                    when (priveVikProxy.biometryType) {
                        BiometricType.GENERIC -> R.string.biometric_dialog_cancel_generic
                        BiometricType.FACE, BiometricType.IRIS -> R.string.biometric_dialog_cancel_iris_face
                        BiometricType.FINGERPRINT, BiometricType.NONE -> R.string.biometric_dialog_cancel_fingerprint
                    }
            )

            priveVikSDK.authenticateUsingBiometry(
                    fragmentActivity,
                    fragmentActivity,
                    prompt,
                    cancel,
                    object : IBiometricAuthenticationCallback {
                        // A user cancel and an error both end in onDismiss, so the caller cannot
                        // tell them apart. userCancel is ignored.
                        override fun onBiometricDialogCancelled(userCancel: Boolean) = onDismiss()

                        override fun onBiometricDialogFailed(error: PriveVikErrorException) = onDismiss()

                        // onSuccess gets only the bytes from b(), and the rest of biometricKeyData
                        // is dropped.
                        override fun onBiometricDialogSuccess(biometricKeyData: BiometricKeyData) = onSuccess(biometricKeyData.derivedData)
                    }
            )
        }
    }
}
