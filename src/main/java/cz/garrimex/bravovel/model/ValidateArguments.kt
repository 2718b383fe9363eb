package cz.garrimex.bravovel.model

/**
 * Data class to group validation parameters.
 */
data class ValidateArguments(
    val uid: String,
    val appKeyType: String,
    val authKeys: String
)
