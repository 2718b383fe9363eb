/*
 * Singleton queue entry with priority 4, dispatched as a gaming-limits event.
 */
package app.navigation.queue

data object ChangeGamingLimits: QueueItem(4)
