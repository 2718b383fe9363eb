/*
 * Turns a millisecond instant into a GmtDate by reading each field from a java.util.Calendar.
 */
package app.util.date

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val GMT_ZONE = TimeZone.getTimeZone("GMT")

internal fun fromTimestamp(timestamp: Long? = null): GmtDate =
    GMT_ZONE.calendar.fromCalendar(timestamp)

fun Calendar.fromCalendar(timestamp: Long?): GmtDate {
    // With null, the calendar keeps its own time, so fromTimestamp() reads the moment its fresh
    // calendar was created.
    timestamp?.let { timeInMillis = it }
    // For the GMT calendar this is 0. For another zone with an offset of 3600000 ms, an input of 0
    // yields timestamp 3600000.
    val offset = get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)
    val seconds: Int = get(Calendar.SECOND)
    val minutes: Int = get(Calendar.MINUTE)
    val hours: Int = get(Calendar.HOUR_OF_DAY)
    // Calendar counts days from Sunday = 1; shift so that Monday = 0
    val dayOfWeekIndex: Int = (get(Calendar.DAY_OF_WEEK) + 5) % 7
    val dayOfWeek: DayOfWeek = DayOfWeek.fromIndex(dayOfWeekIndex)
    val dayOfMonth: Int = get(Calendar.DAY_OF_MONTH)
    val dayOfYear: Int = get(Calendar.DAY_OF_YEAR)
    // Calendar.MONTH is zero-based (January = 0) and is passed on unchanged.
    val month: Month = Month.fromIndex(get(Calendar.MONTH))
    val year: Int = get(Calendar.YEAR)
    return GmtDate(
        seconds = seconds,
        minutes = minutes,
        hours = hours,
        dayOfWeek = dayOfWeek,
        dayOfMonth = dayOfMonth,
        dayOfYear = dayOfYear,
        month = month,
        year = year,
        timestamp = timeInMillis + offset,
    )
}

/**
 * Each access creates a new Calendar, so calls never share one instance.
 */
private val TimeZone.calendar: Calendar
    get() = Calendar.getInstance(this, Locale.ROOT)
