package softinfo

import androidx.lifecycle.SavedStateHandle
import cz.garrimex.hry.info.response.SoftInfoMessage

/**
 * The soft info sheet's navigation argument: the message ActionDirections.toSoftInfo puts under
 * "info".
 */
class StateBinding(val message: SoftInfoMessage) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            StateBinding(requireNotNull(savedStateHandle.get<SoftInfoMessage>("info")) { "Argument \"info\" is missing" })
    }
}
