package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the wire value.
 */
@Serializable
enum class StatusVerification {
    VERIFIED, UNVERIFIED,
    ;

    companion object {
        /**
         * Looks the value up by constant name, ignoring case. Anything else counts as UNVERIFIED.
         */
        fun get(value: String): StatusVerification =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNVERIFIED
    }
}
