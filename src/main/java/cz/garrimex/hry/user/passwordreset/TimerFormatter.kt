/*
 * Formats a timer value with the timer plural resource, using the value cut to Int both to choose
 * the plural form and as the format argument.
 */
package cz.garrimex.hry.user.passwordreset

import android.content.Context
import cz.garrimex.hry.R

object TimerFormatter {
    fun formatTimer(timer: Long, context: Context): String =
        context.resources.getQuantityString(R.plurals.timer, timer.toInt(), timer.toInt())
}
