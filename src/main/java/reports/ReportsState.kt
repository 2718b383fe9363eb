/*
 * Holds what the reports screen draws and whether its history can be cleared.
 */
package reports

import reports2.NoReportsItem
import reports2.ReportsItem

data class ReportsState(
    val isSendButtonEnabled: Boolean,
    val items: List<ReportsItem>
) {
    val hasReports get() = NoReportsItem !in items
}
