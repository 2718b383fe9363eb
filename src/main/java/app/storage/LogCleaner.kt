/*
 * Contract for deleting logs older than a cutoff, which defaults to yesterday().
 */
package app.storage

import datetime.yesterday
import java.util.Date

interface LogCleaner {
    fun deleteOlderLogsThan(timestamp: Date = yesterday())
}
