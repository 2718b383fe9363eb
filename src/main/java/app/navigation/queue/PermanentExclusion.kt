package app.navigation.queue

/**
 * Queue event for permanent player self exclusion.
 */
data object PermanentExclusion : QueueItem(1, QueueItem.defaultDestinations)
