/*
 * Declares a single navigation callback that takes a nullable destination id.
 */
package app.ui.drawer

interface DestinationNavigator {
    fun navigateToDestination(destinationId: Int?)
}
