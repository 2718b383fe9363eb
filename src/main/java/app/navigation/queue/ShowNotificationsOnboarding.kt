package app.navigation.queue

/**
 * Queue event for showing notifications onboarding dialog.
 */
data object ShowNotificationsOnboarding : QueueItem(7)
