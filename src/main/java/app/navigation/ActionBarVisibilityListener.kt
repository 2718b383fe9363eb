package app.navigation

import androidx.navigation.FloatingWindow
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cz.garrimex.hry.R
import webview.WebViewResIds

// Hides the action bar on the listed destinations and shows it on all others.
class ActionBarVisibilityListener(
    private val actionBar: ActionBar?
) : NavController.OnDestinationChangedListener {

    /**
     * Membership here hides the action bar; the set mixes ids from R and WebViewResIds.
     */
    private val actionBarDestinations: Set<Int> = setOf(
        R.id.firstNoActionBarDestinationId,
        R.id.noSystemBarsDestinationId,
        R.id.secondNoActionBarDestinationId,
        R.id.thirdNoActionBarDestinationId,
        R.id.immersiveDestinationId,
        R.id.fourthNoActionBarDestinationId,
        R.id.fifthNoActionBarDestinationId,
        R.id.sixthNoActionBarDestinationId,
        R.id.seventhNoActionBarDestinationId,
        WebViewResIds.webViewLayoutId
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations of type FloatingWindow return early and leave the action bar as it was.
        if (destination is FloatingWindow) return

        val hideActionBar = actionBarDestinations.contains(destination.id)
        if (hideActionBar) {
            // actionBar may be null, in which case both branches do nothing.
            actionBar?.hide()
        } else {
            actionBar?.show()
        }
    }
}
