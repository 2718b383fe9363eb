/*
 * Contract for starting and stopping chat syncing, which lifecycle events drive.
 */
package app.chat

interface ChatSubscriptionControl {
    fun start()
    fun stop()
}
