/*
 * Carries a key/value entry plus timestamp and shared secret key, joined into one delimited
 * string.
 */
package cz.garrimex.bravovel.model.dto

import kotlinx.serialization.Serializable

@Serializable(AuthKeySerializer::class)
data class AuthKey(
    val key: String,
    val value: String? = "",
    private val timestamp: String = "",
    private val sharedSecretKey: String = "",
    var verification: String? = ""
) {
    /**
     * Key uid, value 7 and the rest empty gives uid:7||; a null value prints as null.
     */
    val data: String
        get() = "$key:$value|$timestamp|$sharedSecretKey"

    fun getDataAndVerification() = "$data|$verification"

    companion object {
        const val UID = "uid"
    }
}
