/*
 * Stores whether the notifications onboarding should be shown, as one boolean in its own
 * shared-preferences file.
 */
package cz.garrimex.hry.notificationsonboarding

import android.content.Context
import app.prefs.SharedPrefsStore

class OnboardingPreferences(app: Context) : SharedPrefsStore(app) {

    override fun getPreferencesName() = "NOTFICATIONS_ONBOARDING"

    fun showOnboarding(): Boolean {
        // This defaults to true, so the onboarding shows until a value has been stored.
        return getBoolean(KEY_ONBOARDING_DISABLED, true)
    }

    fun notShowOnboarding(value: Boolean) {
        putBoolean(KEY_ONBOARDING_DISABLED, value)
    }

    companion object {
        private const val KEY_ONBOARDING_DISABLED = "ONBOARDING_DISABLED"
    }
}
