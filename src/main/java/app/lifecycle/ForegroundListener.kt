package app.lifecycle

/**
 * Receives start and stop notifications from [ProviderLifecycleObserver].
 */
interface ForegroundListener {
    /**
     * Called on every start of the observed owner, not only the first.
     */
    fun onForeground()

    fun onBackground()
}
