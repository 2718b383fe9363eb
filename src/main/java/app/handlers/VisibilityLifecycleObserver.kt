/*
 * Maps a lifecycle owner's start and stop to a VisibilityHandler's onShown and onHidden, so
 * handlers react only while the owner is started.
 */
package app.handlers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class VisibilityLifecycleObserver(private val handler: VisibilityHandler) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        handler.onShown()
    }

    override fun onStop(owner: LifecycleOwner) {
        handler.onHidden()
    }
}
