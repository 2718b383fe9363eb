/*
 * Ties chat syncing to a lifecycle owner: onStart calls start and onStop calls stop on the given
 * control.
 */
package app.chat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ChatLifecycleObserver(private val provider: ChatSubscriptionControl):
    DefaultLifecycleObserver{
    override fun onStart(owner: LifecycleOwner){
        provider.start()
    }

    override fun onStop(owner: LifecycleOwner) {
        provider.stop()
    }
}
