package reports2

import java.time.LocalDateTime

/**
 * Equality uses both fields, so the same id with a different date counts as a different item.
 */
data class ReportItem(
    val date: LocalDateTime,
    val id: Long
) : ReportsItem
