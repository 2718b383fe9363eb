package session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.update.UpdatesAware

/**
 * Checks for a required update each time the owner starts, so a user returning to the app is
 * stopped on an outdated version.
 */
class SessionLifecycleObserver(private val provider: UpdatesAware) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        provider.observeUpdates()
    }
}
