package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.base2.ResourceIds
import com.google.android.material.navigation.NavigationView

// Checks the home drawer item when navigating to a top-level destination.
class NavigationDrawerSyncListener(
    private val navigationView: NavigationView
) : NavController.OnDestinationChangedListener {

    private fun checkDrawerItem() {
        // Always checks the home item, whichever of the four top-level destinations was reached.
        navigationView.menu.findItem(ResourceIds.homeDestinationId).isChecked = true
    }

    private val topLevelDestinations = setOf(
        ResourceIds.homeDestinationId,
        ResourceIds.secondTopLevelDestinationId,
        ResourceIds.thirdTopLevelDestinationId,
        ResourceIds.fourthTopLevelDestinationId
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Ids outside this set leave the previously checked drawer item untouched.
        if (topLevelDestinations.contains(destination.id)) {
            checkDrawerItem()
        }
    }
}
