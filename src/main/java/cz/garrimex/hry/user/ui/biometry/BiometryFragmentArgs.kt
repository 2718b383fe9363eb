package cz.garrimex.hry.user.ui.biometry

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.garrimex.hry.user.model.PinFlowType

/**
 * Arguments of the biometry screen: the PIN just chosen or checked, which unlocks the biometry
 * factor, and the flow that opened the screen.
 */
data class BiometryFragmentArgs(val password: String, val flowType: PinFlowType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            BiometryFragmentArgs(bundle.getString("password")!!, bundle.getSerializable("flowType") as PinFlowType)
    }
}
