/*
 * Gives the current moment one day earlier, and the lenient Calendar rolls January 1 back into
 * December.
 */
package datetime

import java.util.Calendar
import java.util.Date

fun yesterday(): Date {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1)
    return calendar.time;
}
