package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Arguments for uploading an application key.
 *
 * @property appValue The application key value to be uploaded
 * @property authKeys Authentication keys
 */
data class UploadAppKeyArguments(
    val appValue: String,
    override val authKeys: List<AuthKey>
) : Arguments
