package app.navigation.queue

import app.base2.ResourceIds

/**
 * Priority 8; onDestinationChanged dispatches it only on reviewDialogDestination.
 */
data object GoogleReviewDialog : QueueItem(

    priority = 8,
    allowedDestinations = setOf(ResourceIds.reviewDialogDestination)
)
