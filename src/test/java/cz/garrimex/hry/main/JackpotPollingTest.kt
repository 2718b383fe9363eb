/*
 * Checks that the lobby fetches each jackpot feed and the total while it is shown, and that
 * jackpot calls stop once the activity is paused and stopped. After the stop it counts the calls,
 * waits five seconds and expects the same count.
 */
package cz.garrimex.hry.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class JackpotPollingTest {

    private val server = StandInServer.start().apply { reset() }

    private val feeds = listOf("apollo", "kajot", "synot", "tech4bet", "adell", "egt", "egaming")

    private fun jackpotCalls() = server.requests().count { it.path.startsWith("/jackpots/") || it.path.endsWith("/jackpots/total") }

    @Test
    fun theLobbyPollsTheJackpotFeedsWhileItShowsAndStopsWhenHidden() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { feeds.all { feed -> server.requests().any { it.path == "/jackpots/$feed" } } }
        // Two total requests show that polling repeats rather than loading once.
        runUntil { server.requests().count { it.path.endsWith("/jackpots/total") } >= 2 }

        feeds.forEach { feed -> assertTrue(feed, server.requests().any { it.path == "/jackpots/$feed" }) }
        assertTrue(server.requests().any { it.path == "/jackpots/egaming/token" })

        controller.pause().stop()
        // The short sleep lets requests already in flight reach the server before the baseline
        // count is taken.
        Thread.sleep(500)
        val calls = jackpotCalls()
        Thread.sleep(5_000)
        assertEquals(calls, jackpotCalls())
    }
}
