package lansaro

import cz.garrimex.hry.user.db.UserDatabase

/**
 * Entry point of the SSO session provider; the singleton component implements it.
 */
interface LansaRoContentProviderEntryPoint {

    fun userDatabase(): UserDatabase
}
