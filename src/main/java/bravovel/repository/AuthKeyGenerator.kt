/*
 * Builds signed auth keys. Each supplied name and value becomes an AuthKey carrying the current
 * epoch seconds and the shared secret key, and is signed with HMAC-SHA256 over its data. The
 * signed keys are then rendered as a JSON string array. hashKey is the entry point, and
 * createAuthKey can also be called on its own.
 */
package bravovel.repository

import cz.garrimex.bravovel.model.dto.AuthKey
import android.util.Log
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AuthKeyGenerator(private val configuration: BravoVelConfiguration) {

    private fun toAuthKeys(keysAndValues: Map<String, String>): List<AuthKey> {
        return keysAndValues.entries.asSequence()
            .map { (key, value) -> createAuthKey(key, value) }
            .toList()
    }

    fun createAuthKey(key: String, value: String): AuthKey {
        val epochSeconds = (System.currentTimeMillis() / 1000)

        return AuthKey(
            key,
            value,
            epochSeconds.toString(),
            configuration.sharedSecretKey
        ).apply {
            // Signing runs after construction so it covers the AuthKey's own data; if signing
            // fails, verification is an empty string.
            verification = hmacSign(data)
        }
    }

    /**
     * Creates proper format of an auth key.
     */
    fun hashKey(uid: String?,
                           appKey: String? = null): String {

        // A null argument is simply left out; with both null the map is empty and toJsonArray
        // returns [""], a single empty element. HashMap gives no fixed order between uid and the
        // app key.
        val keysAndValues = hashMapOf<String, String>()
        uid?.run { keysAndValues["uid"] = this }
        appKey?.run { keysAndValues[getAppKeyName()] = this }

        val authKeys = toAuthKeys(keysAndValues)
        return toJsonArray(authKeys)
    }

    private fun getAppKeyName(): String = configuration.app.key

    /**
     * Each item is wrapped in quotes and joined with "," so two items A and B give ["A","B"].
     */
    private fun toJsonArray(authKeys: List<AuthKey>): String =
        "[\"" + authKeys.asSequence()
            .map {it.getDataAndVerification()}
            .joinToString("\",\"") + "\"]"

    private fun hmacSign(data: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(configuration.sharedSecretValue.toByteArray(), "HmacSHA256"))
            // The 32 hex characters keep only the first 16 of the 32 MAC bytes.
            toHex(mac.doFinal(data.toByteArray())).substring(0, 32)
        } catch (e: NoSuchAlgorithmException) {
            e.localizedMessage?.run { Log.d("AuthKeyGenerator", this) }

            ""
        } catch (e: InvalidKeyException) {
            e.localizedMessage?.run { Log.d("AuthKeyGenerator", this) }

            ""
        }
    }

    private fun toHex(bytes: ByteArray): String {
        val alphabet = arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        val result = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, whose high nibble 15
            // and low nibble 15 map to "ff".
            val unsignedByte = (bytes[i].toInt()) and 0xFF
            result[i * 2] = alphabet[unsignedByte ushr 4]
            result[i * 2 + 1] = alphabet[unsignedByte and 0x0f]
        }
        return String(result)
    }
}
