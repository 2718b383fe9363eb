/*
 * Keeps the eGaming access token in the JACKPOT_PREFS shared-preferences store; reading it before
 * anything was saved yields an empty string.
 */
package jackpot

import android.content.Context
import app.prefs.SharedPrefsStore

class JackpotPrefs(appContext: Context) : SharedPrefsStore(appContext) {

    override fun getPreferencesName() = "JACKPOT_PREFS"

    var accessToken: String
        get() = getString(EGAMING_ACCESS_TOKEN, "")
        set(value) = putString(EGAMING_ACCESS_TOKEN, value)

    companion object {
        private const val EGAMING_ACCESS_TOKEN = "EGAMING_ACCESS_TOKEN"
    }

}
