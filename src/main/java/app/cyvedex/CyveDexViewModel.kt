/*
 * Reads the screen arguments once from saved state at construction and exposes their text as a
 * read-only StateFlow that never emits a new value.
 */
package app.cyvedex

import androidx.lifecycle.SavedStateHandle
import app.rx.RxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CyveDexViewModel(
    savedStateHandle: SavedStateHandle,
) : RxViewModel() {

    private val args: CyveDexArgs = CyveDexArgs.fromSavedStateHandle(savedStateHandle)

    val textFlow: StateFlow<String> = MutableStateFlow(args.info.text).asStateFlow()
}
