package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Arguments for requests on managed authentication keys.
 *
 * @property authKeys Authentication keys
 */
data class ManagedAuthKeysArguments(
    override val authKeys: List<AuthKey>
) : Arguments
