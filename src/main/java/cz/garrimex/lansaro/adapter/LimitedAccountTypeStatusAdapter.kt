/*
 * Translates VerificationStatus to and from JSON strings, where "None" is the only known label and
 * maps to VERIFIED.
 */
package cz.garrimex.lansaro.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import playerapi.VerificationStatus

object LimitedAccountTypeStatusAdapter {
    private val labels = mapOf(
        VerificationStatus.VERIFIED to "None"
    )

    @FromJson
    fun fromJson(state: String?): VerificationStatus {
        // A null or any other string becomes UNKNOWN, never null.
        return labels.entries.find { it.value == state }?.key ?: VerificationStatus.UNKNOWN
    }

    @ToJson
    fun toJson(state: VerificationStatus): String? {
        // Every status other than VERIFIED encodes as null.
        return labels[state]
    }
}
