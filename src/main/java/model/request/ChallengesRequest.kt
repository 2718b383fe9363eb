/*
 * Serializable request part that holds an optional one-time password under the key
 * OneTimePassword.
 */
package model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Challenges(
    @SerialName("OneTimePassword")
    val oneTimePassword: String?
)
