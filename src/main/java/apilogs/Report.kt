/*
 * One sent report: its id and the time it was stored.
 */
package apilogs

import java.util.Date

data class Report(
    val id: Long,
    val date: Date
)
