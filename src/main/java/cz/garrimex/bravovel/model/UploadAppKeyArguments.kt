package cz.garrimex.bravovel.model

/**
 * Arguments for the upload flow - combines key and auth data
 */
data class UploadAppKeyArguments(
    val uid: String,
    val appKey: String,
    val authKeysValue: String
) {
    /**
     * Converts to ManagedAuthKeysArguments
     */
    fun toManagedAuthKeysArguments() = ManagedAuthKeysArguments(
        uid,
        authKeysValue
    )
}
