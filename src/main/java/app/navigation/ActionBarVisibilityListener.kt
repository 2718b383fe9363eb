package app.navigation

import L2.d_2
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.base2.ResourceIds
import webview.WebViewResIds

// Hides the action bar on the listed destinations and shows it on all others.
class ActionBarVisibilityListener(
    private val actionBar: ActionBar?
) : NavController.OnDestinationChangedListener {

    /**
     * Membership here hides the action bar; the set mixes ids from ResourceIds and WebViewResIds.
     */
    private val actionBarDestinations: Set<Int> = setOf(
        ResourceIds.firstNoActionBarDestinationId,
        ResourceIds.noSystemBarsDestinationId,
        ResourceIds.secondNoActionBarDestinationId,
        ResourceIds.thirdNoActionBarDestinationId,
        ResourceIds.immersiveDestinationId,
        ResourceIds.fourthNoActionBarDestinationId,
        ResourceIds.fifthNoActionBarDestinationId,
        ResourceIds.sixthNoActionBarDestinationId,
        ResourceIds.seventhNoActionBarDestinationId,
        WebViewResIds.webViewLayoutId
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations of type d_2 return early and leave the action bar as it was.
        if (destination is d_2) return

        val hideActionBar = actionBarDestinations.contains(destination.id)
        if (hideActionBar) {
            // actionBar may be null, in which case both branches do nothing.
            actionBar?.hide()
        } else {
            actionBar?.show()
        }
    }
}
