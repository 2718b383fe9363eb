/*
 * Record of one HTTP exchange: request, optional response, timestamp and duration.
 */
package app.db

import java.util.Date

data class DbLog(
    val id: Long? = null,

    val timestamp: Date,
    val duration: Long,

    val request: DbRequest,
    val response: DbResponse?,
)
