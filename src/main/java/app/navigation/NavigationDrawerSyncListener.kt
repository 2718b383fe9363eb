/*
 * Marks the drawer's home item as checked whenever navigation lands on one of four top-level
 * destinations; other destinations leave the drawer's checked item unchanged.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import com.google.android.material.navigation.NavigationView

// Checks the home drawer item when navigating to a top-level destination.
class NavigationDrawerSyncListener(
    private val navigationView: NavigationView
) : NavController.OnDestinationChangedListener {

    /**
     * Always checks the home item, even when the destination is one of the other three top-level
     * ids.
     */
    private fun checkDrawerItem() {
        navigationView.menu.findItem(R.id.homeDestinationId).isChecked = true
    }

    private val topLevelDestinations = setOf(
        R.id.homeDestinationId,
        R.id.search_list_screen,
        R.id.profile_screen,
        R.id.information_center_screen
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (topLevelDestinations.contains(destination.id)) {
            checkDrawerItem()
        }
    }
}
