package app.navigation.queue

/**
 * Queue event for showing banners.
 */
data object ShowBanners : QueueItem(5)
