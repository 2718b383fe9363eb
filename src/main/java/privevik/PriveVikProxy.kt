package privevik

import android.content.Context

/**
 * Keeps the device activation and the tokens of the PriveVik (PowerAuth-like) sign-in. Both live in
 * one private preferences file: activation entries under the "activation_" prefix, tokens under
 * "token_".
 */
class PriveVikProxy(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Forgets this device's activation, so the next biometric or PIN login needs a new enrollment.
     */
    fun removeActivation() {
        removeWithPrefix(ACTIVATION_PREFIX)
    }

    /**
     * Drops every stored access token.
     */
    fun clearTokens() {
        removeWithPrefix(TOKEN_PREFIX)
    }

    private fun removeWithPrefix(prefix: String) {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "privevik"
        const val ACTIVATION_PREFIX = "activation_"
        const val TOKEN_PREFIX = "token_"
    }
}
