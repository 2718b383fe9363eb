package errors

import cz.garrimex.bravovel.model.Purpose

/**
 * A consent change the server refused: it needs the required purposes consented first, or the
 * dependent purposes revoked first.
 */
class ConsentError(
    val requiredPurposes: List<Purpose> = emptyList(),
    val dependentPurposes: List<Purpose> = emptyList()
) : Exception()
