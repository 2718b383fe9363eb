package cz.garrimex.hry.user.passwordreset

import android.content.Context
import app.base2.AnimIds

object TimerFormatter {
    /**
     * The count both picks the plural form and fills the format argument. Values outside Int range
     * are truncated by toInt.
     */
    fun formatTimer(timer: Long, context: Context): String =
        context.resources.getQuantityString(AnimIds.timer, timer.toInt(), timer.toInt())
}
