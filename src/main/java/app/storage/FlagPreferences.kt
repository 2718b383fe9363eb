/*
 * Stores one "don't show again" boolean in SharedPreferences. shouldShowAgain returns its inverse,
 * so it is true until the flag is set.
 */
package app.storage

import android.content.SharedPreferences

class FlagPreferences constructor(
    private val prefs: SharedPreferences
) {

    fun shouldShowAgain() = !prefs.getBoolean(NOT_SHOW_AGAIN_FLAG, false)

    fun setNotShowAgain(shouldNotShowAgain: Boolean) {
        // apply() writes to disk asynchronously, while later reads see the new value straight
        // away.
        prefs.edit()
            .putBoolean(NOT_SHOW_AGAIN_FLAG, shouldNotShowAgain)
            .apply()
    }

    companion object {
        const val NOT_SHOW_AGAIN_FLAG = "NOT_SHOW_AGAIN_FLAG"
    }
}
