/*
 * Start and stop hooks for periodic polling, called from lifecycle callbacks.
 */
package app.info

interface PollingController {

    fun startPolling()

    fun stopPolling()

}
