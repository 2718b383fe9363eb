package app.pooling

/**
 * Internal implementation for keeping track of the listeners.
 * Stored as a view tag on the view whose listeners it holds.
 */
internal class PoolingContainerListenerHolder {
    /**
     * Duplicates are kept: a listener added twice runs twice, and one remove drops only one entry.
     */
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun notifyRelease() {
        // The iteration order will be in reverse registration order
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }

    fun removeListener(listener: PoolingContainerListener) {
        // Removes only the first equal entry; removing an unknown listener does nothing.
        listeners.remove(listener)
    }
}
