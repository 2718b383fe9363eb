/*
 * Decides whether to show the web marketing prompt from the consent repository and a timestamp
 * kept in private shared preferences. Callers record each display with saveLastShown so that the
 * next check can measure the interval.
 */
package cz.garrimex.hry.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import bravovel.repository.ConsentRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.days

class MarketingPromptRepository(
    context: Context,
    private val bravoVel: ConsentRepository
) {

    private val prefs: SharedPreferences = context.getSharedPreferences("gdpr_repository", Context.MODE_PRIVATE)

    private val lastShown: Long?
        get() = prefs.getLong("web_marketing_last_shown", 0).takeIf { it != 0L }

    /**
     * The timestamp must be epoch milliseconds, because shouldShowPrompt reads it with
     * Instant.ofEpochMilli.
     */
    fun saveLastShown(timestamp: Long) {
        prefs.edit {
            putLong("web_marketing_last_shown", timestamp)
        }
    }

    @SuppressLint("NewApi")
    fun shouldShowPrompt(): Boolean {
        // Existing marketing consent suppresses the prompt whatever the stored time is.
        if (bravoVel.hasMarketingConsent())  return false


        val last = lastShown ?: return true

        val lastDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(last), ZoneId.systemDefault())
        val now = LocalDateTime.now()
        // Only whole days are counted, so 179 days and 23 hours gives 179 and returns false, while
        // exactly 180 days returns true.
        val daySinceLast = ChronoUnit.DAYS.between(lastDateTime, now)
        return  (daySinceLast >= REPROMPT_INTERVAL.inWholeDays)
    }

    companion object {

        private val REPROMPT_INTERVAL = 180.days

    }
}
