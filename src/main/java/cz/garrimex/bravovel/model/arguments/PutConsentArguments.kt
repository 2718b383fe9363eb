package cz.garrimex.bravovel.model.arguments

import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.bravovel.model.RemoteConsentStatus
import cz.garrimex.bravovel.model.dto.AuthKey

/**
 * Arguments for updating a consent status.
 *
 * @property purpose The consent purpose to update
 * @property appKey Application key associated with the consent
 * @property status New consent status to set
 * @property authKeys Authentication keys
 */
data class PutConsentArguments(
    val purpose: Purpose,
    val appKey: String,
    val status: RemoteConsentStatus,
    override val authKeys: List<AuthKey>
) : Arguments
