/*
 * Ties polling to the lifecycle: it starts in onStart and stops in onStop, running only while
 * started.
 */
package app.info

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class PollingLifecycleObserver(private val provider: PollingController) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        provider.startPolling()
    }

    override fun onStop(owner: LifecycleOwner) {
        provider.stopPolling()
    }

}
