/*
 * Outcome of changing one purpose's consent: success with the new state and change time, no-op, or
 * failure carrying the purpose and its cause.
 */
package cz.garrimex.bravovel.model

import kotlinx.datetime.LocalDateTime

sealed class ConsentChangeResult {
    data class Success(
        val purpose: Purpose,
        val isConsented: Boolean,
        val statusChangedAt: LocalDateTime,
    ) : ConsentChangeResult()

    data object NoOp : ConsentChangeResult()

    data class Error(
        val purpose: Purpose,
        val throwable: Throwable,
    ) : ConsentChangeResult()
}
