/*
 * Checks the session keep-alive that a touch on the main activity triggers: the session is
 * refreshed only when the stored last keep-alive is older than 240 seconds, a daily-limit answer
 * logs out and raises dailyLimitEvent, and any other failure logs out without it. The activity is
 * only created; the stored lastKeepAliveTimestamp is set through logIn or updateTimestamp,
 * onUserInteraction stands for the touch, and outcomes are read from the server's request log and
 * the view model's events.
 */
package cz.garrimex.hry.main

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SessionKeepAliveTest {

    private val server = StandInServer.start().apply { reset() }

    /** The session refreshes of TOKEN (other tests' apps may still be running in this JVM). */
    private fun refreshes(token: String) =
        server.requests().count { it.path == "/sso/session/refresh" && it.header("X-Session-Token") == token }

    private fun storedUser() = users().sessionDao().getUserState().blockingGet()

    /** Created, not started: the balance poll of onStart stays out of these tests. */
    private fun created() = Robolectric.buildActivity(MainActivity::class.java).create().get()

    @Test
    fun aTouchRefreshesTheSessionOnlyWhenTheLastKeepAliveIsOlderThan240Seconds() {
        // 200 seconds is under the 240-second limit, so this touch must not refresh.
        val user = logIn(server, "10000001", keepAliveAgeMs = 200_000)
        val main = created()
        main.onUserInteraction()
        idle()
        // The sleep gives a refresh that must not happen time to reach the server before zero is
        // asserted.
        Thread.sleep(500)
        assertEquals(0, refreshes(user.token))

        // 241 seconds is just over the limit, so the next touch refreshes.
        users().sessionDao().updateTimestamp(SystemClock.elapsedRealtime() - 241_000).blockingAwait()
        main.onUserInteraction()
        // A handled refresh stores a new timestamp; waiting until it is under 60 seconds old shows
        // the refresh finished.
        runUntil { SystemClock.elapsedRealtime() - storedUser()!!.lastKeepAliveTimestamp < 60_000 }

        assertEquals(1, refreshes(user.token))
        assertNull(main.model.logoutEvent.value)
    }

    @Test
    fun theDailyLoginLimitLogsOutWithItsMessageAndOtherErrorsLogOutWithout() {
        @Suppress("UNCHECKED_CAST")
        ((server.data("players")["players"] as List<MutableMap<String, Any?>>)[0])["dailyLimitMinutes"] = 0
        // 300 seconds is over the limit, so the first touch refreshes.
        logIn(server, "10000001", keepAliveAgeMs = 300_000)
        var main = created()
        main.onUserInteraction()
        runUntil { main.model.logoutEvent.value != null }

        assertNull(storedUser())
        assertNotNull(main.model.dailyLimitEvent.value)

        // A token the server never opened makes the refresh fail with another error.
        logIn(server, "10000002", keepAliveAgeMs = 300_000, token = "ended-session")
        // A new activity has its own view model store, so its dailyLimitEvent starts empty.
        main = created()
        main.onUserInteraction()
        runUntil { main.model.logoutEvent.value != null }

        assertNull(storedUser())
        assertNull(main.model.dailyLimitEvent.value)
    }
}
