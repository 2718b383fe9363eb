package app.ticker

/**
 * Simple timer to be pausable.
 */
interface Ticker {

    /**
     * Called on every resume, so repeated calls must not stack timers.
     */
    fun start()

    fun stop()
}
