/*
 * Exercises MainActivity's lobby list against the local server through its RecyclerView adapters.
 * The first test waits for every catalogue game plus a leading PrimaryBannersItem, taps the
 * current banner page and expects a VIEW intent to its link. The second removes the server's games
 * list, expects the error panel, restores the list and retries. The third logs a player in and
 * taps the paging notice, which must reach the widget redirection screen with widget myaccount.
 * lobbyList assumes the lobby is the nav host's primary fragment at start.
 */
package cz.garrimex.hry.games.list

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.games.list.Banner2
import app.games.list.Game
import app.games.list.PrimaryBannersItem
import cz.garrimex.hry.R
import cz.garrimex.hry.games.adapter.BannerAdapter
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.logIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LobbyScreenTest {

    private val server = StandInServer.start().apply { reset() }

    /** Lets the lobby's calls run until [done] holds or 15 s pass. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun lobbyList(activity: MainActivity): RecyclerView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // The cast holds only while the lobby is the shown destination.
        val lobby = host.childFragmentManager.primaryNavigationFragment as GamesFragment
        return lobby.requireView().findViewById(R.id.listView)
    }

    /**
     * Keeps only Game items, dropping banners and other sections from the adapter's list.
     */
    private fun gameNames(list: RecyclerView) =
        (list.adapter as GamesAdapter).currentList.filterIsInstance<Game>().map { it.name }

    @Test
    fun theLobbyListsTheCataloguesGamesAndABannerTapOpensItsLink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = lobbyList(activity)
        @Suppress("UNCHECKED_CAST")
        val catalogue = (server.data("games")["games"] as List<Map<String, Any?>>).map { it["name"] }

        // Both conditions are needed because sections can land after the games.
        runUntil { gameNames(list).size == catalogue.size && (list.adapter as GamesAdapter).currentList.first() is PrimaryBannersItem }
        assertEquals(catalogue, gameNames(list))

        // Sections that arrive after the games are inserted above them, so the banners are scrolled to.
        list.scrollToPosition(0)
        // The pager exists only once its row is bound after scrolling, so it is looked up inside
        // the list.
        runUntil { list.findViewById<ViewPager2>(R.id.tabsPager) != null }
        val pager = list.findViewById<ViewPager2>(R.id.tabsPager)
        // The current page's banner is read from the adapter so its link can be compared with the
        // started intent. The next line clicks the holder for that page inside ViewPager2's first
        // child, its internal RecyclerView.
        val banner = (pager.adapter as BannerAdapter).currentList[pager.currentItem] as Banner2
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // A prefix check, so the opened address may carry more than the banner's link.
        assertTrue(opened.dataString!!.startsWith(banner.link))
    }

    @Test
    fun aFailingCatalogueShowsTheErrorPanelAndRetryLoadsTheGames() {
        // remove returns the list so it can be put back; until then the server has no games entry.
        val games = server.data("games").remove("games")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = lobbyList(activity)
        val retry = activity.findViewById<android.view.View>(R.id.stateRetry)
        // isShown is true only when the view and every ancestor are visible.
        runUntil { retry.isShown }
        assertEquals("Server error", activity.findViewById<TextView>(R.id.stateTitle).text.toString())

        // Restored before the tap so the retried load can succeed.
        server.data("games")["games"] = games
        retry.performClick()
        // Also waits for the panel to hide, which the final assertion checks.
        runUntil { gameNames(list).isNotEmpty() && !retry.isShown }
        assertEquals((games as List<*>).size, gameNames(list).size)
        assertFalse(retry.isShown)
    }

    @Test
    fun aTemporaryAccountsNoticeOpensTheMyAccountWidget() {
        // Player 10000005 is logged in before the activity is built.
        logIn(server, "10000005")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val opened = mutableListOf<Pair<Int, String?>>()
        // Every destination and its widget argument are recorded, so later navigation cannot hide
        // the one checked.
        activity.navController.addOnDestinationChangedListener { _, destination, arguments -> opened += destination.id to arguments?.getString("widget") }
        val notice = activity.findViewById<TextView>(R.id.pagingText)
        runUntil { notice.isShown }

        notice.performClick()
        runUntil { (R.id.widgetRedirectionFragment to "myaccount") in opened }
        // The recorded list is the failure message.
        assertTrue(opened.toString(), (R.id.widgetRedirectionFragment to "myaccount") in opened)
    }
}
