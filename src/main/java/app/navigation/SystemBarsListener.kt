/*
 * Calls DrawerNavigation.showSystemBars on each destination change unless the new destination is
 * one of three fullscreen ids.
 */
package app.navigation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import app.navigation.DrawerNavigation

// Shows the system bars again on every destination except the listed ones.
class SystemBarsListener(
    private val activity: Activity,
    private val rootView: View
) : NavController.OnDestinationChangedListener {

    private val fullscreenDestinations = listOf(
        R.id.keepScreenOnDestinationId,
        R.id.immersiveDestinationId,
        R.id.noSystemBarsDestinationId
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // This listener never hides the bars; entering a listed destination leaves them in
        // whatever state they already had.
        if (!fullscreenDestinations.contains(destination.id)) {
            DrawerNavigation.showSystemBars(activity, rootView)
        }
    }
}
