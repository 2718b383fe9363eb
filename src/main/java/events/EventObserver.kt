/*
 * Passes an observed Event's content to the callback unless getContentIfNotHandled has already
 * handed it out.
 */
package events

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<Event<out T>> {

    override fun onChanged(value: Event<out T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
