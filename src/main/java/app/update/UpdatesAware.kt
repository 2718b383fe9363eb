package app.update

/**
 * Receiver that checks for a required app update; SessionLifecycleObserver calls it on start.
 */
interface UpdatesAware {
    fun observeUpdates()
}
