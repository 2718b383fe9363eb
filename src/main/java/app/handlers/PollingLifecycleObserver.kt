/*
 * Maps a lifecycle owner's start and stop to a PollingControl's onShown and onHidden, so polling
 * runs only while the owner is started.
 */
package app.handlers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PollingLifecycleObserver(private val provider: PollingControl) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        provider.onShown()
    }

    override fun onStop(owner: LifecycleOwner) {
        provider.onHidden()
    }
}
