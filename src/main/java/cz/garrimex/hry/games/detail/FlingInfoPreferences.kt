/*
 * Keeps one seen flag for the fling info; hasInfoBeenSeen passes false as its default, and
 * markInfoSeen stores true.
 */
package cz.garrimex.hry.games.detail

import android.content.Context
import app.prefs.SharedPrefsStore

class FlingInfoPreferences(app: Context) : SharedPrefsStore(app) {

    override fun getPreferencesName() = "FLING_INFO_PREFS"

    fun hasInfoBeenSeen() = getBoolean(INFO_SEEN_KEY, false)

    fun markInfoSeen() {
        putBoolean(INFO_SEEN_KEY, true)
    }

    companion object {
        private const val INFO_SEEN_KEY = "HAS_INFO_BEEN_SEEN"
    }
}
