/*
 * Keeps one app key in SharedPreferences whatever isUserLoggedIn says; getAppKey creates and saves
 * a random key through createAppKey when none is stored.
 */
package app.consent

import android.content.SharedPreferences

class PersistentAppKeyStore(private val sharedPreferences: SharedPreferences) : AppKeyStore {

    private fun readAppKey(): String? =
        sharedPreferences.getString("ARG_APP_KEY", null)

    override fun saveAppKey(appKey: String, isUserLoggedIn: Boolean) {
        sharedPreferences
            .edit()
            .putString("ARG_APP_KEY", appKey)
            .apply()
    }

    override fun getAppKey(isUserLoggedIn: Boolean): String =
        readAppKey() ?: createAppKey(isUserLoggedIn)

}
