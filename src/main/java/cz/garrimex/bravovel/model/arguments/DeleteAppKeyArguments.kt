package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Arguments for deleting an application key.
 *
 * @property appKeyValue The application key value to be deleted
 * @property authKeys Authentication keys
 */
data class DeleteAppKeyArguments(
    val appKeyValue: String,
    override val authKeys: List<AuthKey>
) : Arguments
