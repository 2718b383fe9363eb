package app.cyvedex

import androidx.lifecycle.SavedStateHandle
import cz.garrimex.hry.info.response.CyveDexMessage

/**
 * The hard info overlay's navigation argument: the message ActionDirections.toCyveDex puts under
 * "info".
 */
class CyveDexArgs(val info: CyveDexMessage) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            CyveDexArgs(requireNotNull(savedStateHandle.get<CyveDexMessage>("info")) { "Argument \"info\" is missing" })
    }
}
