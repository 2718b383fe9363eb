/*
 * Checks, against the test server, what the main activity does with the player's balance once it
 * reaches the foreground: a good answer is written to the stored user, and an error answer either
 * refreshes the session or ends it. Each test logs a player in through logIn, builds MainActivity,
 * then drives the looper with runUntil until the stored user or the view model's logoutEvent shows
 * the outcome.
 */
package cz.garrimex.hry.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class BalancePollingTest {

    /**
     * Each test instance starts the server and resets its data, so player entries edited by an
     * earlier test do not carry over.
     */
    private val server = StandInServer.start().apply { reset() }

    private fun storedUser() = users().sessionDao().getUserState().blockingGet()

    @Suppress("UNCHECKED_CAST")
    private fun player(index: Int) = (server.data("players")["players"] as List<MutableMap<String, Any?>>)[index]

    @Test
    fun comingToTheForegroundStoresThePlayersBalance() {
        logIn(server, "10000001")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // 1500.0 is the balance the server answers for player 10000001; runUntil stops when it is
        // stored or after 15 seconds.
        runUntil { storedUser()?.balance == 1500.0 }

        assertEquals(1500.0, storedUser()?.balance)
    }

    @Test
    fun aGeneralErrorRefreshesTheSessionAndOtherErrorsLogOut() {
        player(0)["balanceErrorCode"] = 100000
        val token = logIn(server, "10000001").token
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Counts only refreshes that carry this login's token, so requests from other activities
        // still running in the JVM are not counted.
        val refreshes = { server.requests().count { it.path == "/sso/session/refresh" && it.header("X-Session-Token") == token } }
        runUntil { refreshes() > 0 }

        assertEquals(1, refreshes())
        assertNotNull(storedUser())
        assertNull(main.model.logoutEvent.value)

        // The second player answers with another error code, which must end the session: the
        // stored user is removed and logoutEvent fires.
        player(1)["balanceErrorCode"] = 151000
        logIn(server, "10000002")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { main.model.logoutEvent.value != null }

        assertNull(storedUser())
    }
}
