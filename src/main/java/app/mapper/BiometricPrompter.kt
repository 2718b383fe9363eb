package app.mapper

import Ac.a_2
import Nc.g_2
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.base2.R
import auth.PowerAuthProxy
import auth.pin.BiometricType
import common.BiometricStrings
import wc.d_2
import wc.f_2

/**
 * Wrapper around biometric prompt.
 */
class BiometricPrompter(
        private val priveVikSDK: g_2,
        private val priveVikProxy: PowerAuthProxy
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
                    BiometricStrings.nameRes(priveVikProxy.biometricType)
            )
            val prompt = fragmentActivity.getString(R.string.biometric_dialog_prompt, biometricName)
            // Used as an argument, this when must cover every BiometricType, so a new type fails
            // to compile until it gets a cancel label. NONE shares the fingerprint wording.
            val cancel = fragmentActivity.getString(
                    when (priveVikProxy.biometricType) {
                        BiometricType.GENERIC -> R.string.biometric_dialog_cancel_generic
                        BiometricType.FACE, BiometricType.IRIS -> R.string.biometric_dialog_cancel_iris_face
                        BiometricType.FINGERPRINT, BiometricType.NONE -> R.string.biometric_dialog_cancel_fingerprint
                    }
            )

            priveVikSDK.o(
                    fragmentActivity,
                    fragmentActivity,
                    prompt,
                    cancel,
                    object : f_2 {
                        // A user cancel and an error both end in onDismiss, so the caller cannot
                        // tell them apart. userCancel is ignored.
                        override fun a(userCancel: Boolean) = onDismiss()

                        override fun b(error: a_2) = onDismiss()

                        // onSuccess gets only the bytes from b(), and the rest of biometricKeyData
                        // is dropped.
                        override fun c(biometricKeyData: d_2) = onSuccess(biometricKeyData.b())
                    }
            )
        }
    }
}
