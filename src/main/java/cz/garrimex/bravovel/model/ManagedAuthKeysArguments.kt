package cz.garrimex.bravovel.model

/**
 * Arguments for fetching the managed auth keys of a uid; authKeys is the Auth-keys header value.
 */
data class ManagedAuthKeysArguments(
    val uid: String,
    val authKeys: String
)
