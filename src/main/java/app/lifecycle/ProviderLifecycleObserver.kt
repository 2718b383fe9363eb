package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Notifies [provider] when the observed lifecycle owner starts or stops.
 */
class ProviderLifecycleObserver(
    private val provider: ForegroundListener
) : DefaultLifecycleObserver {
    /**
     * Runs on every start, so onForeground repeats after each return from the background.
     */
    override fun onStart(owner: LifecycleOwner) {
        provider.onForeground()
    }

    /**
     * Paired with onStart; fires each time the owner leaves the started state.
     */
    override fun onStop(owner: LifecycleOwner) {
        provider.onBackground()
    }
}
