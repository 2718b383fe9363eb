/*
 * Requests portrait orientation on every destination change except a change to one destination,
 * where the activity keeps whatever orientation was last requested.
 */
package app.navigation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R

// Forces portrait orientation on all destinations except one,
// where the orientation is left unchanged.
class PortraitOrientationListener(
    private val activity: Activity
) : NavController.OnDestinationChangedListener {

    private val fullscreenDestination = R.id.keepScreenOnDestinationId

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // There is no else branch, so arriving at the excluded destination does not unlock
        // rotation; it stays portrait unless requestedOrientation is changed again.
        if (destination.id != fullscreenDestination) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
