package app.navigation.queue

import cz.garrimex.hry.info.response.SoftInfoMessage

/**
 * Queue event for showing soft info.
 */
data class SoftInfo(val message: SoftInfoMessage) : QueueItem(6)
