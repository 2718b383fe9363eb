package app.navigation.queue

import androidx.lifecycle.w_2
import androidx.lifecycle.z_2
import events.Event
import java.util.PriorityQueue

interface NavigationQueueController {
    fun dispatchEntry(navigationQueueEntry: QueueItem)

    val navigationQueue: PriorityQueue<QueueItem>
    val homeEvents: w_2<Event<Unit>>
    val permanentExclusionEvents: w_2<Event<Unit>>
    val temporaryExclusionEvents: w_2<Event<Unit>>
    val gamingLimitsEvents: w_2<Event<Unit>>
    val vipEvents: w_2<Event<Unit>>
    val googleReviewEvents: w_2<Event<Unit>>
    val defaultEvents: w_2<Event<Unit>>
    val exitEvents: w_2<Event<Unit>>
    val enqueuedEvents: z_2<Event<Unit>>

    /**
     * Dispatches the head of the queue unless it is restricted to other destinations
     * or must not be shown on [destinationId].
     */
    fun onDestinationChanged(destinationId: Int?) {
        val firstEntry = navigationQueue.peek()
        // The head may leave when it is absent, has no destination restriction, or allows the
        // current destination.
        val shouldExit = firstEntry == null ||
                firstEntry.allowedDestinations == null ||
                (destinationId != null && destinationId in firstEntry.allowedDestinations!!)
        when {
            // A restricted head stays queued and blocks every entry behind it.
            !shouldExit -> Unit
            firstEntry?.destinationsToNotShow.orEmpty().contains(destinationId) -> Unit
            else -> navigationQueue.poll()?.let { entry ->
                dispatchEntry(entry)
            }
        }
    }


    fun enqueueEvent(entry: QueueItem, processImmediately: Boolean = false) {
        // Entries equal to one already queued are dropped.
        if (!navigationQueue.contains(entry)) {
            navigationQueue.add(entry)
        }
        if (processImmediately) {
            // The entry stays queued; this only emits on enqueuedEvents.
            enqueuedEvents.o(Event(Unit))
        }
    }
}
