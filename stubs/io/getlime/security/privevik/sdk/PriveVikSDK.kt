// Stand-in for the main object of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves. Request signing is an HMAC-SHA256
// over the method, the URI id and the body, keyed by the authentication factor. Biometric
// authentication shows the system biometric prompt and unlocks the stored biometry factor key.
// The SDK is made by its Builder from a configuration (instance id, base endpoint URL, application
// key and secret) and a client configuration, and keeps both.
package io.getlime.security.privevik.sdk

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.getlime.security.privevik.biometry.BiometricKeyData
import io.getlime.security.privevik.biometry.BiometryKeyStore
import io.getlime.security.privevik.biometry.IBiometricAuthenticationCallback
import io.getlime.security.privevik.exception.PriveVikErrorException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PriveVikSDK private constructor(
    val configuration: PriveVikConfiguration,
    val clientConfiguration: PriveVikClientConfiguration?
) {

    class Builder(private val configuration: PriveVikConfiguration) {
        private var clientConfiguration: PriveVikClientConfiguration? = null

        fun clientConfiguration(clientConfiguration: PriveVikClientConfiguration): Builder {
            this.clientConfiguration = clientConfiguration
            return this
        }

        fun build(context: Context): PriveVikSDK = PriveVikSDK(configuration, clientConfiguration)
    }

    fun requestSignatureWithAuthentication(
        context: Context,
        authentication: PriveVikAuthentication,
        method: String,
        uriId: String,
        body: ByteArray?
    ): PriveVikAuthorizationHttpHeader {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(authentication.factor, ALGORITHM))
        val data = method.uppercase() + "&" + Base64.encodeToString(uriId.toByteArray(), Base64.NO_WRAP) +
            "&" + Base64.encodeToString(body ?: ByteArray(0), Base64.NO_WRAP)
        val signature = Base64.encodeToString(mac.doFinal(data.toByteArray()), Base64.NO_WRAP)
        return PriveVikAuthorizationHttpHeader(HEADER_NAME, "PriveVik signature=\"$signature\"")
    }

    /**
     * Shows the system biometric prompt with [title] and [description]. A successful scan hands
     * over the stored biometry factor key; the cancel button reports a user cancel.
     */
    fun authenticateUsingBiometry(
        context: Context,
        fragmentActivity: FragmentActivity,
        title: String,
        description: String,
        callback: IBiometricAuthenticationCallback
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onBiometricDialogFailed(PriveVikErrorException("Biometric prompt is not supported"))
            return
        }
        val executor = fragmentActivity.mainExecutor
        val cancelRes = BiometricAuthentication.biometricDialogResources.strings?.cancel ?: android.R.string.cancel
        val prompt = BiometricPrompt.Builder(fragmentActivity)
            .setTitle(title)
            .setDescription(description)
            .setNegativeButton(fragmentActivity.getString(cancelRes), executor) { _, _ ->
                callback.onBiometricDialogCancelled(true)
            }
            .build()
        prompt.authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                val key = BiometryKeyStore.read(context)
                if (key != null) {
                    callback.onBiometricDialogSuccess(BiometricKeyData(key))
                } else {
                    callback.onBiometricDialogFailed(PriveVikErrorException("No biometry factor"))
                }
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                when (errorCode) {
                    BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED -> callback.onBiometricDialogCancelled(true)
                    BiometricPrompt.BIOMETRIC_ERROR_CANCELED -> callback.onBiometricDialogCancelled(false)
                    else -> callback.onBiometricDialogFailed(PriveVikErrorException(errString.toString()))
                }
            }
        })
    }

    private companion object {
        const val ALGORITHM = "HmacSHA256"
        const val HEADER_NAME = "X-PriveVik-Authorization"
    }
}
