package app.consent

import java.util.UUID

interface AppKeyStore {

    fun saveAppKey(appKey: String, isUserLoggedIn: Boolean)

    fun getAppKey(isUserLoggedIn: Boolean): String

    // Generates a random app key and stores it.
    fun createAppKey(isUserLoggedIn: Boolean): String {
        val newAppKey = UUID.randomUUID().toString()
        // Saved before returning, so later getAppKey calls see this same key.
        saveAppKey(newAppKey, isUserLoggedIn)
        return newAppKey
    }

}
