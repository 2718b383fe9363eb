package app.geolocation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.base2.MenuIds
import app.compose.EntryAndLoopAnimation
import app.compose.SimpleAnimation

internal object LocationCheckDialogComposables {

    /**
     * Each check state maps to an animation. Any state not listed renders nothing.
     */
    val content: @Composable AnimatedContentScope.(LocationCheckState) -> Unit = { locationCheckState ->
        when (locationCheckState) {
            LocationCheckState.WAITING -> {
                // Plays the entry animation and then loops while the check runs.
                EntryAndLoopAnimation(
                    entryAnimationResId = MenuIds.waitingEntry,
                    loopAnimationResId = MenuIds.waitingLoop,
                )
            }
            LocationCheckState.LOCATION_VALID -> {
                SimpleAnimation(animationResId = MenuIds.locationValid)
            }
            // All four failure outcomes share one error animation.
            LocationCheckState.LOCATION_UNAVAILABLE,
            LocationCheckState.LOCATION_CHECK_FAIL,
            LocationCheckState.LOCATION_INVALID,
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED
            -> {
                SimpleAnimation(animationResId = MenuIds.locationError)
            }
            else -> {}
        }
    }
}
