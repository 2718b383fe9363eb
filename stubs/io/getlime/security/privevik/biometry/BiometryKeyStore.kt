// Part of the stand-in for the renamed PowerAuth-style auth SDK (io.getlime.security.privevik),
// which no registry serves: keeps the biometry factor key in the app's private preferences.
package io.getlime.security.privevik.biometry

import android.content.Context
import android.util.Base64

internal object BiometryKeyStore {

    private const val PREFS = "PRIVEVIK_BIOMETRY"
    private const val KEY = "BIOMETRY_KEY"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored biometry factor key, or null when no factor has been added. */
    fun read(context: Context): ByteArray? =
        preferences(context).getString(KEY, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    fun write(context: Context, key: ByteArray) {
        preferences(context).edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).apply()
    }

    fun clear(context: Context) {
        preferences(context).edit().remove(KEY).apply()
    }
}
