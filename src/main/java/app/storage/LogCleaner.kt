package app.storage

import datetime.DateUtils
import java.util.Date

interface LogCleaner {
    /**
     * With no argument, the cutoff is DateUtils.yesterday().
     */
    fun deleteOlderLogsThan(timestamp: Date = DateUtils.yesterday())
}
