// Stand-in for the main object of the renamed PowerAuth-style auth SDK
// (io.getlime.security.privevik), which no registry serves. It keeps one activation per device: the
// server hands out the possession, knowledge and biometry keys when the activation is created
// (custom activation with the caller's identity attributes), and committing it with the PIN the
// user chose stores the knowledge key encrypted under that PIN. A request signature is an
// HMAC-SHA256 over the method, the URI id and the body, keyed by the possession key and the key of
// the factor (the knowledge key the PIN decrypts, or the biometry key); a wrong PIN gives a wrong
// key, so only the server notices it and counts the failure. Network calls run off the main
// thread and their callbacks on it. Biometric authentication shows the system biometric prompt
// and unlocks the stored biometry factor key.
package io.getlime.security.privevik.sdk

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.getlime.security.privevik.biometry.BiometricAuthentication
import io.getlime.security.privevik.biometry.BiometricKeyData
import io.getlime.security.privevik.biometry.BiometryKeyStore
import io.getlime.security.privevik.biometry.IAddBiometryFactorListener
import io.getlime.security.privevik.biometry.IBiometricAuthenticationCallback
import io.getlime.security.privevik.core.ActivationStatus
import io.getlime.security.privevik.exception.PriveVikErrorException
import io.getlime.security.privevik.networking.response.CreateActivationResult
import io.getlime.security.privevik.networking.response.IActivationStatusListener
import io.getlime.security.privevik.networking.response.ICreateActivationListener
import io.getlime.security.privevik.networking.response.IValidatePasswordListener
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class PriveVikSDK private constructor(
    private val context: Context,
    val configuration: PriveVikConfiguration,
    val clientConfiguration: PriveVikClientConfiguration?
) {

    class Builder(private val configuration: PriveVikConfiguration) {
        private var clientConfiguration: PriveVikClientConfiguration? = null

        fun clientConfiguration(clientConfiguration: PriveVikClientConfiguration): Builder {
            this.clientConfiguration = clientConfiguration
            return this
        }

        fun build(context: Context): PriveVikSDK = PriveVikSDK(context.applicationContext, configuration, clientConfiguration)
    }

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val executor = Executors.newSingleThreadExecutor()
    private val mainThread = Handler(Looper.getMainLooper())

    /** The activation created but not yet committed with a PIN: id and the three keys. */
    private var pending: JSONObject? = null

    fun hasValidActivation(): Boolean = preferences.getString(KEY_ID, null) != null

    fun hasBiometryFactor(context: Context): Boolean = hasValidActivation() && BiometryKeyStore.read(context) != null

    /**
     * Creates an activation on the server for the identity attributes; the result must then be
     * committed with the user's PIN.
     */
    fun createActivation(
        name: String?,
        identityAttributes: Map<String, String>,
        extras: String?,
        customAttributes: Map<String, Any>?,
        listener: ICreateActivationListener
    ) {
        if (hasValidActivation()) {
            listener.onActivationCreateFailed(PriveVikErrorException("An activation is already present"))
            return
        }
        val body = JSONObject().put("activationName", name).put("identityAttributes", JSONObject(identityAttributes))
        call("pa/activation/create", body.toString(), emptyMap(), { reply ->
            pending = reply
            listener.onActivationCreateSucceed(CreateActivationResult(reply.getString("activationId")))
        }, listener::onActivationCreateFailed)
    }

    /**
     * Stores the created activation with the knowledge key encrypted under PASSWORD. 0 on success,
     * INVALID_ACTIVATION_STATE without a created activation.
     */
    fun commitActivationWithPassword(context: Context, password: String): Int {
        val created = pending ?: return INVALID_ACTIVATION_STATE
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val knowledge = xor(decode(created.getString("knowledgeKey")), passwordKey(salt, password))
        preferences.edit()
            .putString(KEY_ID, created.getString("activationId"))
            .putString(KEY_POSSESSION, created.getString("possessionKey"))
            .putString(KEY_KNOWLEDGE, encode(knowledge))
            .putString(KEY_SALT, encode(salt))
            .apply()
        pending = null
        return SUCCEED
    }

    fun fetchActivationStatusWithCallback(context: Context, listener: IActivationStatusListener) {
        val id = preferences.getString(KEY_ID, null)
        if (id == null) {
            listener.onActivationStatusFailed(PriveVikErrorException("No activation"))
            return
        }
        call("pa/activation/status", JSONObject().put("activationId", id).toString(), emptyMap(), { reply ->
            listener.onActivationStatusSucceed(
                ActivationStatus(reply.getInt("state"), reply.getInt("failCount"), reply.getInt("maxFailCount"))
            )
        }, listener::onActivationStatusFailed)
    }

    /**
     * Asks the server whether PASSWORD is right: the request is signed with it, and the server
     * counts a wrong one.
     */
    fun validatePassword(context: Context, password: String, listener: IValidatePasswordListener) {
        signedCall(PriveVikAuthentication.possessionWithPassword(password), VALIDATE, "{}", { listener.onPasswordValid() },
            listener::onPasswordValidationFailed)
    }

    /** Re-encrypts the knowledge key under NEW_PASSWORD without asking the server about OLD_PASSWORD. */
    fun changePasswordUnsafe(oldPassword: String, newPassword: String): Boolean {
        val knowledge = preferences.getString(KEY_KNOWLEDGE, null) ?: return false
        val salt = decode(preferences.getString(KEY_SALT, null)!!)
        val plain = xor(decode(knowledge), passwordKey(salt, oldPassword))
        preferences.edit().putString(KEY_KNOWLEDGE, encode(xor(plain, passwordKey(salt, newPassword)))).apply()
        return true
    }

    /** Forgets this device's activation and its biometry factor. */
    fun removeActivationLocal(context: Context) {
        pending = null
        preferences.edit().remove(KEY_ID).remove(KEY_POSSESSION).remove(KEY_KNOWLEDGE).remove(KEY_SALT).apply()
        BiometryKeyStore.clear(context)
    }

    fun removeBiometryFactor(context: Context): Boolean {
        BiometryKeyStore.clear(context)
        return true
    }

    /**
     * Adds the biometry factor: the server hands out the biometry key to a request signed with
     * PASSWORD (vault unlock), and the key is stored for biometric authentication.
     */
    fun addBiometryFactor(
        context: Context,
        fragment: Fragment,
        title: String,
        description: String,
        password: String,
        listener: IAddBiometryFactorListener
    ) {
        signedCall(PriveVikAuthentication.possessionWithPassword(password), VAULT_UNLOCK, "{}", { reply ->
            BiometryKeyStore.write(context, decode(reply.getString("biometryKey")))
            listener.onAddBiometryFactorSucceed()
        }) { listener.onAddBiometryFactorFailed(PriveVikErrorException(it.message)) }
    }

    fun requestSignatureWithAuthentication(
        context: Context,
        authentication: PriveVikAuthentication,
        method: String,
        uriId: String,
        body: ByteArray?
    ): PriveVikAuthorizationHttpHeader {
        val id = preferences.getString(KEY_ID, null)
        val possession = preferences.getString(KEY_POSSESSION, null)
        if (id == null || possession == null) return PriveVikAuthorizationHttpHeader(null, null)
        val factor = if (authentication.biometry) {
            authentication.factor
        } else {
            val salt = decode(preferences.getString(KEY_SALT, null)!!)
            xor(decode(preferences.getString(KEY_KNOWLEDGE, null)!!), passwordKey(salt, String(authentication.factor, Charsets.UTF_8)))
        }
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(decode(possession) + factor, ALGORITHM))
        val data = method.uppercase() + "&" + encode(uriId.toByteArray()) + "&" + encode(body ?: ByteArray(0))
        val signature = encode(mac.doFinal(data.toByteArray()))
        val type = if (authentication.biometry) "possession_biometry" else "possession_knowledge"
        return PriveVikAuthorizationHttpHeader(
            HEADER_NAME,
            "PriveVik activation_id=\"$id\", application_key=\"${configuration.appKey}\", " +
                "signature_type=\"$type\", signature=\"$signature\""
        )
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

    private fun signedCall(
        authentication: PriveVikAuthentication,
        uriId: String,
        body: String,
        success: (JSONObject) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        val header = requestSignatureWithAuthentication(context, authentication, "POST", uriId, body.toByteArray())
        if (header.key == null || header.value == null) {
            failure(PriveVikErrorException("No activation"))
            return
        }
        call(uriId.removePrefix("/"), body, mapOf(header.key to header.value), success, failure)
    }

    /** POSTs BODY to PATH under the server's base URL; a non-2xx answer fails with its body. */
    private fun call(
        path: String,
        body: String,
        headers: Map<String, String>,
        success: (JSONObject) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        executor.execute {
            val outcome = runCatching {
                val connection = URL(configuration.baseEndpointUrl.removeSuffix("/") + "/" + path).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty(APPLICATION_KEY_HEADER, configuration.appKey)
                headers.forEach(connection::setRequestProperty)
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                val text = (if (code < 400) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() }.orEmpty()
                if (code >= 400) throw PriveVikErrorException(text)
                JSONObject(text.ifBlank { "{}" })
            }
            mainThread.post { outcome.fold(success, failure) }
        }
    }

    private fun passwordKey(salt: ByteArray, password: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(salt + password.toByteArray(Charsets.UTF_8))

    private fun xor(a: ByteArray, b: ByteArray) = ByteArray(a.size) { (a[it].toInt() xor b[it % b.size].toInt()).toByte() }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decode(text: String) = Base64.decode(text, Base64.NO_WRAP)

    companion object {
        const val SUCCEED = 0
        const val INVALID_ACTIVATION_STATE = 3

        private const val ALGORITHM = "HmacSHA256"
        private const val HEADER_NAME = "X-PriveVik-Authorization"
        private const val APPLICATION_KEY_HEADER = "X-PriveVik-Application-Key"
        private const val VALIDATE = "/pa/signature/validate"
        private const val VAULT_UNLOCK = "/pa/vault/unlock"

        // The same file and "activation_" prefix that PriveVikProxy clears.
        private const val PREFERENCES = "privevik"
        private const val KEY_ID = "activation_id"
        private const val KEY_POSSESSION = "activation_possession"
        private const val KEY_KNOWLEDGE = "activation_knowledge"
        private const val KEY_SALT = "activation_salt"
    }
}
