package reports2

import java.time.LocalDateTime

/**
 * The date is already local wall-clock time with no zone, and the id fills the row's string
 * resource.
 */
data class ReportItem(val date: LocalDateTime, val id: Long) : ReportsItem
