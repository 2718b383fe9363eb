package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Shows/hides the search FAB based on the current destination.
// The FAB is visible only on the home destination.
class SearchFabVisibilityListener(
    private val searchFab: FloatingActionButton
) : NavController.OnDestinationChangedListener {

    private val searchDestination = R.id.homeDestinationId

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        searchFab.apply {
            // FloatingActionButton show() and hide() do nothing when the FAB is already in that
            // state, so calling them on every change is harmless.
            if (destination.id == searchDestination) {
                show()
            } else {
                hide()
            }
        }
    }
}
