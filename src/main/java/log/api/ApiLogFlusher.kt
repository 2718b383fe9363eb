/*
 * Delegates flushing to the repository's deleteOlderLogsThan call, with no arguments.
 */
package log.api

import apilogs.RxLogRepository

class ApiLogFlusher(private val apiLoggerRx: RxLogRepository) {

    fun flush() {
        apiLoggerRx.deleteOlderLogsThan()
    }

}
