package core.extensions

import androidx.navigation.NavController
import timber.log.Timber

// Extension function to navigate safely.
fun NavController.navigateSafely(resId: Int) = try {
    // Any exception is swallowed, so this call may do nothing.
    navigate(resId)
} catch (e: Exception) {
    // Navigation failures are ignored.
}

/**
 * Pops the back stack once. When nothing could be popped and there is no current destination,
 * navigates back into the graph.
 */
fun NavController.ensureDestinationPopped(): Boolean {
    val popped = popBackStack()
    if (!popped && currentDestination == null) {
        Timber.tag("Navigation").d("Destination failed to pop, current destination is null!")
        navigateSafely(graph.startDestinationId)
    }
    // Also false after a successful recovery, because a current destination then exists again.
    return popped || currentDestination == null
}
