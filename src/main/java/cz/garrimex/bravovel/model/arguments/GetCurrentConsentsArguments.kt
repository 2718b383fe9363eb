package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Arguments for retrieving the current consent status.
 * 
 * @property purposes List of consent purposes to query
 * @property authKeys Authentication keys
 */
data class GetCurrentConsentsArguments(
    val purposes: List<Purpose>,
    override val authKeys: List<AuthKey>
) : Arguments
