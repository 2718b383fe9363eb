/*
 * Checks the lobby view model's paging against the local server. After the first load the view
 * model holds every catalogue game, fetched by a single games/all request with limit 40 and offset
 * 0. loadNextPage then asks for the next 40, starting at the number of games already stored.
 * runUntil alternates sleeping the test thread with advancing the main looper, so background calls
 * and main-thread posts both progress.
 */
package cz.garrimex.hry.games.list

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.games.list.Game
import cz.garrimex.hry.splash.activity.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LobbyPagingTest {

    private val server = StandInServer.start().apply { reset() }

    /** Lets the view model's calls run until [done] holds or 15 s pass. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            // Advances the paused main looper's clock by 500 ms and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * Only the bodies of games/all requests, in the order the server received them.
     */
    private fun pageRequests() = server.requests().filter { it.path.endsWith("games/all") }.map { it.body }

    @Test
    fun theNextPageStartsAfterTheStoredGamesFortyAtATime() {
        // The lobby's view model comes from the component's view-model map, through a Hilt activity.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // The activity is only created, not started.
        val viewModel = ViewModelProvider(activity)[GameListViewModel::class.java]
        // An observer keeps the LiveData active, since no started screen observes it.
        viewModel.gameItems.observeForever {}
        val catalogue = (server.data("games")["games"] as List<*>).size

        runUntil { viewModel.gameItems.value.orEmpty().count { it is Game } == catalogue }
        assertEquals(catalogue, viewModel.gameItems.value.orEmpty().count { it is Game })
        // single() also fails if the first load sent more than one page request.
        assertEquals("""{"limit":40,"offset":0}""", pageRequests().single())

        viewModel.loadNextPage()
        runUntil { pageRequests().size == 2 }
        // The offset equals the games already held, e.g. a catalogue of 12 gives offset 12.
        assertEquals("""{"limit":40,"offset":$catalogue}""", pageRequests().last())
    }
}
