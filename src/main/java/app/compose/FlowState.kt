/*
 * Turns a Flow into a StateFlow kept in the ViewModel's scope, so sharing ends when the ViewModel
 * is cleared.
 */
package app.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

fun <T> ViewModel.toStateWithLifecycle(flow: Flow<T>, initial: T): StateFlow<T> {
    // Upstream starts with the first collector and stops 5000 ms after the last one leaves;
    // initial is served until the first emission.
    return flow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initial,
    )
}
