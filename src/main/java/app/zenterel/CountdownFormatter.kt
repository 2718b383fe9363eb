/*
 * Turns a Duration into a short countdown text built from localized unit strings taken from the
 * given Context. describe chooses between the placeholder and a formatted value, formatDuration
 * splits the seconds into days, hours, minutes and seconds, and formatUnit renders each unit.
 */
package app.zenterel

import cz.garrimex.hry.R

import android.content.Context

import java.time.Duration
import java.util.concurrent.TimeUnit

internal class CountdownFormatter(
    private val duration: Duration,
    private val expiredTimerPlaceholder: String?
) {

    fun describe(context: Context): CharSequence {
        val totalSeconds = duration.seconds
        // When a placeholder is given, zero or negative durations show it. Without one, they are
        // formatted by their absolute value. The sub-second part of duration is never used.
        if (totalSeconds <= 0 && expiredTimerPlaceholder != null) return expiredTimerPlaceholder
        val absoluteSeconds = kotlin.math.abs(totalSeconds)
        return formatDuration(absoluteSeconds, context)
    }

    /**
     * For example, 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second, and take(3)
     * keeps days to minutes. For 3601 seconds the inner zero stays, giving 1 hour, 0 minutes, 1
     * second. Zero seconds gives an empty string because every unit is dropped.
     */
    private fun formatDuration(seconds: Long, context: Context): CharSequence {
        var remaining = seconds
        val days = TimeUnit.SECONDS.toDays(remaining)
        remaining -= TimeUnit.DAYS.toSeconds(days)

        val hours = TimeUnit.SECONDS.toHours(remaining)
        remaining -= TimeUnit.HOURS.toSeconds(hours)

        val minutes = TimeUnit.SECONDS.toMinutes(remaining)
        remaining -= TimeUnit.MINUTES.toSeconds(minutes)

        val secs = TimeUnit.SECONDS.toSeconds(remaining)
        // Leading zero units are skipped and at most three units are shown
        return listOf(
            TimeUnit.DAYS to days,
            TimeUnit.HOURS to hours,
            TimeUnit.MINUTES to minutes,
            TimeUnit.SECONDS to secs
        )
            .asSequence()
            .dropWhile { it.second == 0L }
            .take(3)
            .joinToString(separator = " ") { (unit, value) ->
                formatUnit(unit, value.toInt(), context)
            }
    }

    private fun formatUnit(unit: TimeUnit, value: Int, context: Context): String =
        when (unit) {
            // The count is passed as both format arguments of each unit string.
            TimeUnit.DAYS -> context.getString(R.string.timerDays, value, value)
            TimeUnit.HOURS -> context.getString(R.string.timerHours, value, value)
            TimeUnit.MINUTES -> context.getString(R.string.timerMinutes, value, value)
            TimeUnit.SECONDS -> context.getString(R.string.timerSeconds, value, value)
            else -> throw IllegalStateException("Unsupported time unit")
        }

}
