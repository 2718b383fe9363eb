package app.navigation.queue

/**
 * Queue event for temporary player self exclusion.
 */
data object TemporaryExclusion: QueueItem(2, QueueItem.defaultDestinations)
