/*
 * Shared logic for a priority queue of navigation entries, guarded by synchronizing on the queue
 * object itself. enqueueEvent adds an entry at most once and can optionally signal enqueuedEvents.
 * onDestinationChanged later removes the head and passes it to dispatchEntry, which implementers
 * map onto the LiveData streams declared here.
 */
package app.navigation.queue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import events.Event
import java.util.PriorityQueue

interface NavigationQueueController {
    fun dispatchEntry(navigationQueueEntry: QueueItem)

    val navigationQueue: PriorityQueue<QueueItem>
    val homeEvents: LiveData<Event<Unit>>
    val permanentExclusionEvents: LiveData<Event<Unit>>
    val temporaryExclusionEvents: LiveData<Event<Unit>>
    val gamingLimitsEvents: LiveData<Event<Unit>>
    val vipEvents: LiveData<Event<Unit>>
    val googleReviewEvents: LiveData<Event<Unit>>
    val defaultEvents: LiveData<Event<Unit>>
    val exitEvents: LiveData<Event<Unit>>
    val enqueuedEvents: MutableLiveData<Event<Unit>>

    /**
     * Dispatches the head of the queue unless it is restricted to other destinations
     * or must not be shown on [destinationId].
     */
    fun onDestinationChanged(destinationId: Int?) {
        synchronized(navigationQueue) {
            val firstEntry = navigationQueue.peek()
            // The head may be dispatched when the queue is empty, when the entry has no
            // destination restriction, or when the destination is in its allowed set. An empty
            // queue falls through to poll, which returns null, so nothing is dispatched.
            val shouldExit = firstEntry == null ||
                    firstEntry.allowedDestinations == null ||
                    (destinationId != null && destinationId in firstEntry.allowedDestinations!!)
            when {
                !shouldExit -> Unit
                // A blocked entry stays at the head, and every entry behind it waits until a later
                // destination change lets it through.
                firstEntry?.destinationsToNotShow.orEmpty().contains(destinationId) -> Unit
                else -> navigationQueue.poll()?.let { entry ->
                    dispatchEntry(entry)
                }
            }
        }
    }


    fun enqueueEvent(entry: QueueItem, processImmediately: Boolean = false) {
        synchronized(navigationQueue) {
            // Duplicates are found by equals, so a singleton entry or an equal data class already
            // waiting is not queued a second time.
            if (!navigationQueue.contains(entry)) {
                navigationQueue.add(entry)
            }
        }
        // This runs outside the lock. It writes through the LiveData value setter, which the
        // library allows only on the main thread.
        if (processImmediately) {
            enqueuedEvents.value = Event(Unit)
        }
    }
}
