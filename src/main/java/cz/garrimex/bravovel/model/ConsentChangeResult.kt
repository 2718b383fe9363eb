package cz.garrimex.bravovel.model

import Jh.l_2

/**
 * Success and Error name the purpose involved, while NoOp carries nothing.
 */
sealed class ConsentChangeResult {
    data class Success(
        val purpose: Purpose,
        val isConsented: Boolean,
        val statusChangedAt: l_2,
    ) : ConsentChangeResult()

    data object NoOp : ConsentChangeResult()

    data class Error(
        val purpose: Purpose,
        val throwable: Throwable,
    ) : ConsentChangeResult()
}
