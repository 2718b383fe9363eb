package app.navigation.queue

import cz.garrimex.hry.R

/**
 * Queue event for showing restrictions.
 */
data object ShowRestrictions : QueueItem(3, QueueItem.defaultDestinations + setOf(R.id.catalogScreen))
