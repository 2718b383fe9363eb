package reports2

import java.time.LocalDateTime

/**
 * The date is already local wall-clock time with no zone, and the id fills the row's string
 * resource. Equality uses both fields, so the same id with a different date counts as a different
 * item.
 */
data class ReportItem(val date: LocalDateTime, val id: Long) : ReportsItem
