/*
 * Stores one flag in private shared preferences that decides whether the age limit dialog appears.
 * hideAgeLimitDialog writes false, and reset removes the key so the default of true applies again.
 */
package cz.garrimex.hry.games.detail

import android.content.Context

class AgeLimitPreferences(applicationContext: Context) {

    private val context = applicationContext

    fun hideAgeLimitDialog() {
        preferences().edit().run {
            putBoolean(KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG, false)
            apply()
        }
    }

    /**
     * Shows the dialog again from the next game on, as for a new player.
     */
    fun reset() {
        preferences().edit().run {
            remove(KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG)
            apply()
        }
    }

    /**
     * An absent key reads as true, both before any hide and after reset.
     */
    fun shouldShowAgeLimitDialog() = preferences().getBoolean(KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG, true)

    private fun preferences() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREFERENCES_NAME = "AGE_LIMIT_PREFERENCES"
        const val KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG = "KEY_SHOULD_SHOW_AGE_LIMIT_DIALOG"
    }
}
