/*
 * Delivers a value to each handler registered for an event definition, keeping handlers in
 * lock-free linked lists; disposing a handler node removes it from its list.
 */
package app.events

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class EventBus {

    private val handlers = md.a_2<EventDefinition<*>, LockFreeLinkedListHead>()

    fun <T> raise(definition: EventDefinition<T>, value: T) {
        val eventHandlers = handlers.a(definition) ?: return
        var exception: Throwable? = null
        // Every handler runs even if an earlier one throws; the first throwable is rethrown after
        // the loop, with later ones attached as suppressed.
        eventHandlers.forEach<HandlerNode> {
            try {
                @Suppress("UNCHECKED_CAST")
                (it.handler as ((T) -> Unit))(value)
            } catch (t: Throwable) {
                exception?.addSuppressed(t)
                ?: run {
                    exception = t
                }
            }
        }
        exception?.let { throw(it) }
    }

    private class HandlerNode(
        val handler: Function1<*, Unit>
    ) : LockFreeLinkedListNode(), DisposableHandle {

        override fun dispose() {
            remove()
        }
    }

}
