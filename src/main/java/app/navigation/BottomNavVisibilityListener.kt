/*
 * Sets the bottom navigation bar's visibility on each destination change: visible on the four ids
 * in the set and GONE on every other destination.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import com.google.android.material.bottomnavigation.BottomNavigationView

// Shows the bottom navigation only on the top-level destinations.
class BottomNavVisibilityListener(
    private val bottomNavigationView: BottomNavigationView
) : NavController.OnDestinationChangedListener {

    private val visibleDestinationIds = setOf(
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
        // GONE rather than INVISIBLE frees the bar's layout space; the choice is remade on every
        // change, so nothing carries over from the previous destination.
        bottomNavigationView.visibility = if (visibleDestinationIds.contains(destination.id)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
