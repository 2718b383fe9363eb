/*
 * Callbacks that pollers use to start and stop their background work on visibility changes.
 */
package app.handlers

interface PollingControl {
    fun onHidden()
    fun onShown()
}
