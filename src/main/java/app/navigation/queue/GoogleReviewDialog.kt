package app.navigation.queue

import cz.garrimex.hry.R

/**
 * Priority 8; onDestinationChanged dispatches it only on the lobby (homeDestinationId).
 */
data object GoogleReviewDialog : QueueItem(

    priority = 8,
    allowedDestinations = setOf(R.id.homeDestinationId)
)
