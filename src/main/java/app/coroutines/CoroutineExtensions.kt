package app.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches [block] and passes any [Exception] other than cancellation it throws to [errorHandle].
 */
fun CoroutineScope.launchSafely(
    errorHandle: suspend (exception: Exception) -> Unit = { },
    block: suspend CoroutineScope.() -> Unit
) {
    // Only Exception is caught, so Errors still escape; cancellation is rethrown.
    launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The default errorHandle does nothing, so failures vanish silently.
            errorHandle(e)
        }
    }
}
