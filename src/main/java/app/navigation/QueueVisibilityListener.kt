/*
 * Passes each destination change's id to the queue controller and drops the controller,
 * destination object and arguments.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation.queue.NavigationQueueController

// Notifies the queue controller when the current destination changes.
class QueueVisibilityListener(
    private val queueController: NavigationQueueController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only the id reaches the queue controller, so it cannot react to navigation arguments.
        queueController.onDestinationChanged(destination.id)
    }
}
