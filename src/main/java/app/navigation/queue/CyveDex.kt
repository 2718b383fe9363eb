/*
 * Queue entry with priority 0 whose message is forwarded to cyveDexEvents.
 */
package app.navigation.queue

import cz.garrimex.hry.info.response.CyveDexMessage

data class CyveDex (
    val message: CyveDexMessage,
) : QueueItem(0)
