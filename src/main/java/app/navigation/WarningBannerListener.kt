package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.base2.ResourceIds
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
        // Every destination id is passed through unfiltered, so the receiver decides what to do
        // for a given id.
        warningViewController.navigateToDestination(destination.id)
    }

    companion object {
        /**
         * Exposes the set to other callers; setOf returns a read-only Set.
         */
        fun getWarningDestinations() = warningDestinations

        private val warningDestinations = setOf(
            ResourceIds.firstWarningDestinationId,
            ResourceIds.secondWarningDestinationId,
            ResourceIds.thirdWarningDestinationId,
            ResourceIds.fourthWarningDestinationId,
            ResourceIds.fifthWarningDestinationId
        )
    }
}
