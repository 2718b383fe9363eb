package bravovel.repository

import android.util.Log
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class UidComposer(private val configuration: BravoVelConfiguration) {

    /**
     * Converts a given input string into its MD5 hash representation,
     * falling back to the input when hashing fails.
     */
    private fun md5Hex(message: String): String {
        try {
            val digest = MessageDigest.getInstance("MD5")
            val charset = charset("UTF-8")
            val hash = digest.digest(message.toByteArray(charset))
            val hex = StringBuilder()
            for (b in hash) {
                // Bytes below 0x10 get a leading zero, so each byte gives two digits, for example
                // 0x0a becomes "0a". The 16 MD5 bytes give 32 characters.
                if ((b.toInt() and 0xFF) < 0x10)
                    hex.append("0")

                hex.append(Integer.toHexString(b.toInt() and 0xFF))
            }
            return hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.localizedMessage?.let { Log.d("UidComposer", it) }
        } catch (e: UnsupportedEncodingException) {
            e.localizedMessage?.let { Log.d("UidComposer", it) }
        }

        // On failure the input is returned unhashed, so the UID contains fullSystemCode and
        // playerId in plain form.
        return message
    }

    /**
     * Combines the division system code with the hash of the full system code and player id.
     */
    fun composeUid(
        playerId: String
    ): String {
        // lowercase() leaves the hex digest unchanged and only alters the unhashed fallback.
        return configuration.app.divisionSystemCode +
                md5Hex(configuration.app.fullSystemCode + playerId).lowercase()
    }

    companion object
}
