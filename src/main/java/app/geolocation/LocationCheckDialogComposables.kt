/*
 * Maps each LocationCheckState to the animation shown in the location-check dialog. It runs inside
 * an AnimatedContentScope, so the caller can animate between states.
 */
package app.geolocation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.EntryAndLoopAnimation
import app.compose.SimpleAnimation
import cz.garrimex.hry.R

internal object LocationCheckDialogComposables {

    val content: @Composable AnimatedContentScope.(LocationCheckState) -> Unit = { locationCheckState ->
        when (locationCheckState) {
            // While waiting, the entry resource is passed together with the loop resource, and the
            // animation continues until the state changes.
            LocationCheckState.WAITING -> {
                EntryAndLoopAnimation(
                    initRes = R.raw.location_validation_loading_entry,
                    loopRes = R.raw.location_validation_loading_continuous,
                )
            }
            LocationCheckState.LOCATION_VALID -> {
                SimpleAnimation(resId = R.raw.location_validation_loading_gobet_khong)
            }
            // All four failure states share one animation; any other state renders nothing.
            LocationCheckState.LOCATION_UNAVAILABLE,
            LocationCheckState.LOCATION_CHECK_FAIL,
            LocationCheckState.LOCATION_INVALID,
            LocationCheckState.LOCATION_PERMISSIONS_REVOKED
            -> {
                SimpleAnimation(resId = R.raw.location_validation_fail_negative)
            }
            else -> {}
        }
    }
}
