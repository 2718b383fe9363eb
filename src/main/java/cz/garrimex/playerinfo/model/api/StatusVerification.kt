package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the wire value.
 */
@Serializable
enum class StatusVerification {
    VERIFIED, UNVERIFIED,
}
