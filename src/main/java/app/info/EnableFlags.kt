package app.info

import androidx.navigation.NavController
import cz.garrimex.hry.R

/**
 * Calls popBackStack with true for both ids; the set keeps a single call if they are equal.
 */
fun NavController.enableDefaults() {
    setOf(
        R.id.firstTargetId,
        R.id.secondTargetId
    ).forEach { resId ->
        popBackStack(resId, true)
    }
}
