package util

import cz.garrimex.bravovel.model.ConsentResponse
import cz.garrimex.bravovel.model.Purpose

object ConsentFilter {

    /**
     * Keeps the consents of the given purpose, in their order.
     */
    fun filterByPurpose(consents: List<ConsentResponse>, purpose: Purpose): List<ConsentResponse> =
        consents.filter { it.purpose == purpose }
}
