/*
 * Holds the calendar fields of one instant together with its millisecond timestamp. Ordering
 * compares the timestamp alone, while data-class equality still checks every field.
 */
package app.util.date

data class GmtDate internal constructor(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: DayOfWeek,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long,

    ) : Comparable<GmtDate> {

    override fun compareTo(other: GmtDate) = timestamp.compareTo(other.timestamp)

    override fun toString(): String =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth" +
            ", dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"

    companion object {
        private val EPOCH = fromTimestamp(0)
    }
}
