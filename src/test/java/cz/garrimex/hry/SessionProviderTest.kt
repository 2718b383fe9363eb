/*
 * Checks that the session content provider returns the saved user's player id and session token to
 * queries and refuses inserts. The provider is registered under its authority in the constructor,
 * before any test resolves the uri.
 */
package cz.garrimex.hry

import android.content.ContentValues
import android.net.Uri
import app.userdata.UserEntity
import dagger.hilt.internal.GeneratedComponentManager
import lansaro.LansaRoContentProvider
import lansaro.LansaRoContentProviderEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionProviderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val uri = Uri.parse("content://cz.garrimex.hry.lansaro.provider/session")

    init {
        Robolectric.setupContentProvider(CasinoLansaRoContentProvider::class.java, "cz.garrimex.hry.lansaro.provider")
    }

    @Test
    fun sisterAppsReadTheStoredSessionAndCannotChangeIt() {
        // With no user saved, the cursor is empty rather than null, and the !! would fail the test
        // on null.
        app.contentResolver.query(uri, null, null, null, null)!!.use { assertEquals(0, it.count) }

        // The session DAO is reached through the Hilt component generated for the application, so
        // the test writes to the database that the provider reads.
        val users = ((app as GeneratedComponentManager<*>).generatedComponent() as LansaRoContentProviderEntryPoint)
            .userDatabase().sessionDao()
        // blockingAwait makes sure the row is written before the next query.
        users.saveUser(UserEntity("Jan", "Novák", "CZK", "cs", "P-1", 100.0, 1L, "T-1", 1L, false)).blockingAwait()

        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("P-1", it.getString(it.getColumnIndexOrThrow(LansaRoContentProvider.COLUMN_PLAYER_ID)))
            assertEquals("T-1", it.getString(it.getColumnIndexOrThrow(LansaRoContentProvider.COLUMN_SESSION_TOKEN)))
        }
        // The provider is read-only, so insert throws.
        assertThrows(UnsupportedOperationException::class.java) { app.contentResolver.insert(uri, ContentValues()) }
    }
}
