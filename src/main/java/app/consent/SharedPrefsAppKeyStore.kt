/*
 * Keeps two app keys: the logged-in one in the sessionAppKey field, lost with the instance, and
 * the logged-out one in SharedPreferences. getAppKey creates and saves a random key on the first
 * read of either.
 */
package app.consent

import android.content.SharedPreferences

class SharedPrefsAppKeyStore(private val sharedPreferences: SharedPreferences) : AppKeyStore {

    // The app key of a logged-in user is kept in memory only.
    private var sessionAppKey: String? = null

    private fun readAppKey(isUserLoggedIn: Boolean): String? =
        if (isUserLoggedIn) sessionAppKey else
        sharedPreferences.getString("ARG_APP_KEY", null)

    override fun saveAppKey(appKey: String, isUserLoggedIn: Boolean) {
        if (isUserLoggedIn) sessionAppKey = appKey else
        sharedPreferences
            .edit()
            .putString("ARG_APP_KEY", appKey)
            .apply()
    }

    override fun getAppKey(isUserLoggedIn: Boolean): String =
        readAppKey(isUserLoggedIn) ?: createAppKey(isUserLoggedIn)

}
