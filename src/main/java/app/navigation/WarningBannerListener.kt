/*
 * Forwards each destination id to a DestinationNavigator's navigateToDestination, and its
 * companion exposes a fixed set of five warning destination ids.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import app.ui.drawer.DestinationNavigator

// Forwards every destination change to the warning view controller.
class WarningBannerListener(
    private val warningViewController: DestinationNavigator
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        warningViewController.navigateToDestination(destination.id)
    }

    companion object {
        /**
         * Returns the same set instance on every call; onDestinationChanged does not consult it
         * and forwards every id regardless of membership.
         */
        fun getWarningDestinations() = warningDestinations

        private val warningDestinations = setOf(
            R.id.firstWarningDestinationId,
            R.id.secondWarningDestinationId,
            R.id.thirdWarningDestinationId,
            R.id.fourthWarningDestinationId,
            R.id.fifthWarningDestinationId
        )
    }
}
