/*
 * Binds a Ticker to a lifecycle, starting it when the owner resumes and stopping it when the owner
 * pauses.
 */
package app.ticker

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TickerLifecycleObserver(
    private val ticker: Ticker,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        ticker.start()
    }

    override fun onPause(owner: LifecycleOwner) {
        ticker.stop()
    }
}
