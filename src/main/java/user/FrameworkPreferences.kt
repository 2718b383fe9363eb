package user

import android.content.Context
import app.prefs.SharedPrefsStore

/**
 * Whether the user allows logging in with biometry. Not allowed until the user turns it on.
 */
class FrameworkPreferences(context: Context) : SharedPrefsStore(context) {

    override fun getPreferencesName() = "FRAMEWORK_PREFERENCES"

    val isBiometryAllowed: Boolean
        get() = getBoolean(KEY_BIOMETRY_ALLOWED, false)

    fun setBiometryAllowed(isAllowed: Boolean) = putBoolean(KEY_BIOMETRY_ALLOWED, isAllowed)

    companion object {
        private const val KEY_BIOMETRY_ALLOWED = "BIOMETRY_ALLOWED"
    }
}
