/*
 * Stores one flag recording whether the favourites info has been shown; it reads false until
 * markInfoShown stores true.
 */
package cz.garrimex.hry.games.favourites

import android.content.Context

import app.prefs.SharedPrefsStore

class FavouriteInfoPrefs(
    appContext: Context
) : SharedPrefsStore(appContext) {

    override fun getPreferencesName(): String = "FAVOURITE_INFO_PREFS"

    val isInfoShown: Boolean
        get() = getBoolean("FAVOURITE_INFO_SHOWN", false)

    fun markInfoShown() {
        putBoolean("FAVOURITE_INFO_SHOWN", true)
    }

    companion object
}
