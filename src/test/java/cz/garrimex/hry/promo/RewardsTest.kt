/*
 * Drives the rewards hub in MainActivity under Robolectric: tournaments, top wins, bonuses, the
 * tab badge and the links they open. openRewards() logs a player in or stays a guest, opens the
 * rewards tab and waits for the running tournament to show. Helpers read the shown fragment's
 * visible TextViews and Compose texts, scroll its list until a text appears, and find a clickable
 * row by its text. Several tests edit the server's data, some only after the lobby stored its
 * games, so the app must fetch what it lacks. The assertions check destinations, arguments,
 * started activities and the requests the server received.
 */
package cz.garrimex.hry.promo

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContestTextBinding
import app.games.list.Game
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import cz.garrimex.hry.R
import cz.garrimex.hry.bonuses.detail.BonusDetailFragment
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.detail.model.GameDetailArgument
import cz.garrimex.hry.games.list.GameListViewModel
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.composeNodes
import cz.garrimex.hry.main.composeTexts
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.idle
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.seldarel.RewardsFragment
import cz.garrimex.hry.seldarel.gamescontest.ContestGamesDialogFragment
import cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private val server = StandInServer.start().apply { reset() }

    /**
     * Only shown TextViews of the current fragment count; with no fragment or view, the list is
     * empty.
     */
    private fun MainActivity.texts() = shown()?.view?.all<TextView>()?.filter { it.isShown }?.map { it.text.toString() }.orEmpty()

    /** The nearest clickable view of the list row that shows TEXT. */
    private fun MainActivity.rowClick(text: String): View =
        generateSequence<View>(shown()!!.view!!.all<TextView>().first { it.text.toString() == text }) { it.parent as? View }
            .firstNotNullOf { row -> row.all<View>().firstOrNull { it.hasOnClickListeners() } }

    /** Logs PLAYER in (none: a guest), starts the app and taps the bottom navigation's rewards tab. */
    private fun openRewards(player: String? = "10000001"): MainActivity {
        // A null player skips logIn, so the app runs as a guest.
        player?.let { logIn(server, it) }
        val activity = startMain()
        activity.findViewById<View>(R.id.search_list_screen).performClick()
        runUntil { "Týdenní turnaj" in activity.texts() }
        return activity
    }

    /** Adds game 113, Zimní král, a copy of the catalogue's game at COPY_OF, once the lobby has stored its games. */
    private fun MainActivity.addGameAfterTheLobbyStoredItsGames(copyOf: Int) {
        // The wait makes sure the lobby has stored its games before 113 joins the catalogue, so
        // the app holds no record of game 113.
        runUntil { ViewModelProvider(this)[GameListViewModel::class.java].gameItems.value.orEmpty().any { it is Game } }
        @Suppress("UNCHECKED_CAST")
        val catalogue = server.data("games")["games"] as MutableList<Any?>
        @Suppress("UNCHECKED_CAST")
        catalogue.add(HashMap(catalogue[copyOf] as Map<String, Any?>).apply { put("id", 113); put("name", "Zimní král"); put("codeName", "zimni-kral") })
    }

    /** Scrolls the hub's list down until TEXT shows. */
    private fun MainActivity.seek(text: String) = runUntil {
        (text in texts()).also { if (!it) shown()?.view?.all<RecyclerView>()?.firstOrNull()?.scrollBy(0, 300) }
    }

    private fun MainActivity.chooseList(name: Int) =
        shown()!!.view!!.all<MaterialButton>().first { it.text == getString(name) }.performClick()

    /** The texts of the Compose rows the hub shows now. */
    private fun MainActivity.rowTexts() = shown()?.view?.all<ComposeView>()?.filter { it.childCount > 0 }?.flatMap { composeTexts(it) }.orEmpty()

    @Test
    fun topWinsShowTheWeeksHighestAndARecentWinOpensItsGame() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = openRewards()
        // Jana M.'s win is in a game that the catalogue gained after the lobby stored its games.
        activity.addGameAfterTheLobbyStoredItsGames(copyOf = 0)
        @Suppress("UNCHECKED_CAST")
        val wins = ((server.data("promotions")["recentWins"] as Map<String, Any?>)["groups"] as List<Map<String, Any?>>)[0]["winners"] as List<MutableMap<String, Any?>>
        // Jana M.'s win in the first group is pointed at game 113 before the top list is opened.
        wins.first { it["name"] == "Jana M." }["game"] = 113
        activity.chooseList(R.string.pager_top_list)
        runUntil { "Zimní král" in activity.rowTexts() }
        val list = activity.shown()!!.view!!.all<RecyclerView>().first()
        val seen = activity.rowTexts().toMutableSet()
        // Rows scrolled off screen no longer show, so texts are gathered into seen while scrolling
        // down 300 pixels a round until Jan N. appears.
        runUntil { seen.addAll(activity.rowTexts()); ("Jan N." in seen).also { if (!it) list.scrollBy(0, 300) } }
        assertTrue(seen.containsAll(listOf(activity.getString(R.string.recentSubtitle), "Zimní král", "Jana M.",
            activity.getString(R.string.weekHighestSubtitle), "Karel P.", "Jan N.")))
        // The week's highest wins are expected from a TOPWINS request with r=weekly.
        assertTrue(server.requests().any { it.path.endsWith("/TOPWINS") && it.query == "r=weekly" })

        list.scrollToPosition(0)
        runUntil { "Zimní král" in activity.rowTexts() }
        val win = activity.shown()!!.view!!.all<ComposeView>().filter { it.childCount > 0 }.flatMap { composeNodes(it) }
            .first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Zimní král" } }
        // The text node itself may not be clickable, so its semantics parents are walked up to the
        // first node with a click action, which is then invoked directly.
        generateSequence(win) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // A request for game 113 shows the app fetched the game it had not stored.
        runUntil { server.requests().any { it.path.endsWith("/games/113") } }
        // The game screen gets the id through its gameDetailArg parcelable.
        val argument = activity.navController.currentBackStackEntry?.arguments?.getParcelable<GameDetailArgument>("gameDetailArg")
        assertEquals(113, argument?.gameId)
        assertTrue(server.requests().any { it.method == "GET" && it.path.endsWith("/games/113") })
    }

    @Test
    fun theRewardsTabShowsTheRunningTournament() {
        val activity = openRewards()

        assertEquals(R.id.search_list_screen, activity.navController.currentDestination?.id)
        assertTrue(activity.shown() is RewardsFragment)
        assertTrue("Týdenní turnaj" in activity.texts())
        // The tournaments path is accepted with or without a trailing slash.
        assertTrue(server.requests().any { it.path.endsWith("/tournaments") || it.path.endsWith("/tournaments/") })
    }

    @Test
    fun aBonusOpensItsDetail() {
        val activity = openRewards()
        activity.chooseList(R.string.bonuses_section_bonuses)
        runUntil { "Pátek s točením zdarma" in activity.texts() }

        activity.rowClick("Pátek s točením zdarma").performClick()
        // The fragment and its condition text are awaited together, so the assertions below see
        // the loaded detail.
        runUntil { activity.shown() is BonusDetailFragment && "Vložte alespoň 500 Kč" in activity.texts() }
        assertEquals(R.id.bonusDetailDestination, activity.navController.currentDestination?.id)
        assertTrue("Vložte alespoň 500 Kč" in activity.texts())
    }

    @Test
    fun anUpcomingTournamentsCardOpensItsScreenAndCloseLeavesIt() {
        val activity = openRewards()
        activity.seek("Víkendová jízda")

        activity.rowClick("Víkendová jízda").performClick()
        runUntil { activity.shown() is UpcomingContestFragment }
        assertEquals(R.id.upcomingContestDestination, activity.navController.currentDestination?.id)
        assertTrue("Víkendová jízda" in activity.texts())

        // The close control leads back to the hub on the rewards tab's destination.
        activity.shown()!!.view!!.findViewById<View>(R.id.contestClose).performClick()
        runUntil { activity.shown() is RewardsFragment }
        assertEquals(R.id.search_list_screen, activity.navController.currentDestination?.id)
    }

    @Test
    fun aTournamentsGamesActionListsItsGamesAndATappedGameOpens() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = openRewards()
        activity.shown()!!.view!!.all<MaterialButton>().first { it.isShown && it.text == activity.getString(R.string.contestGames) }.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        // These lambdas read the dialog's list afresh on each call, since it exists only after the
        // dialog is created.
        val list = { host.childFragmentManager.fragments.filterIsInstance<ContestGamesDialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.contest_games_list) }
        val games = { (list()?.adapter as? GamesAdapter)?.currentList.orEmpty().filterIsInstance<Game>() }
        runUntil { games().isNotEmpty() }
        assertEquals(R.id.contestGamesDialog, activity.navController.currentDestination?.id)
        assertEquals(listOf(101, 102, 103), games().map { it.id })
        assertEquals(listOf("Zlatá sedmička", "Ovocná jízda", "Diamantový poklad"), games().map { it.name })

        // Position 1 is the second game, 102; its right icon opens the game screen with that id.
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iconRight).performClick()
        runUntil { activity.navController.currentDestination?.id == R.id.keepScreenOnDestinationId }
        val argument = activity.navController.currentBackStackEntry?.arguments?.getParcelable<GameDetailArgument>("gameDetailArg")
        assertEquals(102, argument?.gameId)
    }

    // Rule of the hub: a bonus opens its detail only when active and without a link, a linked one
    // opens in the browser.
    @Test
    fun anInactiveBonusStaysAndALinkedOneOpensInTheBrowser() {
        val activity = openRewards(player = null)
        activity.chooseList(R.string.bonuses_section_bonuses)
        activity.seek("Vstupní bonus 100 %")
        activity.rowClick("Vstupní bonus 100 %").performClick()
        activity.seek("Věrnostní odměny")
        activity.rowClick("Věrnostní odměny").performClick()
        // The tap on the inactive bonus must do nothing; only the linked bonus starts an activity.
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.url("/web/promo"), opened.dataString)
        // nextStartedActivity returns each started intent only once, so null here shows that
        // exactly one activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.search_list_screen, activity.navController.currentDestination?.id)
    }

    /** The leaderboard rows the hub's list shows (rank, name, points), scrolling down until COUNT were seen. */
    private fun MainActivity.leaderboard(count: Int): List<String> {
        val list = shown()!!.view!!.all<RecyclerView>().first()
        // Keyed by adapter position and sorted, so a row seen again overwrites its own entry and
        // the result follows list order.
        val rows = sortedMapOf<Int, String>()
        runUntil {
            list.children.forEach { row ->
                (DataBindingUtil.getBinding<ViewDataBinding>(row) as? ContestTextBinding)?.let { b ->
                    rows[list.getChildAdapterPosition(row)] = listOf(b.firstText, b.secondText, b.thirdText).joinToString(" ") { it.text }
                }
            }
            (rows.size >= count).also { if (!it) list.scrollBy(0, 300) }
        }
        return rows.values.toList()
    }

    @Test
    fun aTournamentExpandsIntoItsLeaderboardWithThePlayersOwnRowBelow() {
        val activity = openRewards()
        assertEquals(emptyList<String>(), activity.leaderboard(0))

        val more = { activity.shown()!!.view!!.all<MaterialButton>().firstOrNull { it.isShown && it.text == activity.getString(R.string.secondButtonCollapsed) } }
        runUntil { more() != null }
        more()!!.performClick()
        runUntil { activity.shown()!!.view!!.all<MaterialButton>().any { it.isShown && it.text == activity.getString(R.string.secondButtonExpanded) } }
        // The player's own row repeats his ranking below the list, so "3. Jan N." appears twice.
        assertEquals(listOf("1. Karel P. 5100.0", "2. Eva D. 4200.0", "3. Jan N. 3100.0", "3. Jan N. 3100.0"), activity.leaderboard(4))
    }

    // The games of a tournament are fetched when the app has not stored them all: here a game the
    // catalogue gained after the lobby stored its games.
    @Test
    fun aTournamentsGameTheAppHasNotStoredIsFetched() {
        @Suppress("UNCHECKED_CAST")
        val tournament = (server.data("promotions")["tournaments"] as List<MutableMap<String, Any?>>)[0]
        // The first tournament lists 101 and 113. Game 113 is added to the catalogue only after
        // the lobby stored its games.
        tournament["gamesIds"] = listOf(101, 113)
        val activity = openRewards()
        activity.addGameAfterTheLobbyStoredItsGames(copyOf = 7)

        activity.shown()!!.view!!.all<MaterialButton>().first { it.isShown && it.text == activity.getString(R.string.contestGames) }.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val list = { host.childFragmentManager.fragments.filterIsInstance<ContestGamesDialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.contest_games_list) }
        val games = { (list()?.adapter as? GamesAdapter)?.currentList.orEmpty().filterIsInstance<Game>() }
        runUntil { games().size == 2 }
        assertEquals(listOf("Zlatá sedmička", "Zimní král"), games().map { it.name })
        // The last games lookup must carry both ids in its body.
        assertEquals("[101,113]", server.requests().last { it.path.endsWith("games/games") }.body)
    }

    // Rule of the hub: the bonuses asked for follow the player's verification stored at his last
    // login; a verified player gets the registered players' bonuses instead of the newcomers' ones.
    @Test
    fun aVerifiedPlayersLoginSwitchesTheBonusesToThoseForRegisteredPlayers() {
        val activity = openRewards(player = null)
        activity.chooseList(R.string.bonuses_section_bonuses)
        activity.seek("Vstupní bonus 100 %")
        assertFalse("Dobíjecí bonus 50 %" in activity.texts())
        // A guest's bonuses are requested with forRegistered=false.
        assertEquals("forRegistered=false", server.requests().last { it.path.endsWith("/bonuses") }.query)

        activity.logInOnTheLoginScreen("alena.vesela@example.cz", "Heslo777")
        runUntil { activity.navController.currentDestination?.id == R.id.onboardingScreenFragment } // a first login offers PIN login
        // Back leaves the onboarding screen and returns to the hub.
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { activity.shown() is RewardsFragment }
        activity.seek("Dobíjecí bonus 50 %")

        // After the verified player's login, the latest bonuses request asks with
        // forRegistered=true.
        assertEquals("forRegistered=true", server.requests().last { it.path.endsWith("/bonuses") }.query)
        assertFalse("Vstupní bonus 100 %" in activity.texts())
    }

    // Rule of the badge on the bottom navigation's rewards tab: it marks items the player has not
    // seen. Tournaments are marked seen as the hub lists them; the bonuses only once their list is shown.
    @Test
    fun theRewardsTabsBadgeShowsUnseenItemsUntilTheHubHasListedThem() {
        val activity = openRewards()
        // Reads the rewards tab's badge on each call; a missing badge counts as not visible.
        val badge = { activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.search_list_screen)?.isVisible == true }
        runUntil { badge() }

        activity.chooseList(R.string.bonuses_section_bonuses)
        runUntil { "Pátek s točením zdarma" in activity.texts() }
        // Showing the bonus list must clear the badge.
        runUntil { !badge() }
    }

    @Test
    fun theFinishedTournamentsLinkOpensItsPage() {
        val activity = openRewards()
        activity.seek(activity.getString(R.string.contestsFinished))
        activity.rowClick(activity.getString(R.string.contestsFinished)).performClick()
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.url("/web/past-tournaments"), opened.dataString)
        // The opened URL is expected to come from the setting read with key
        // TournamentsGeneral_PastTournamentLink.
        assertTrue(server.requests().any { it.path.endsWith("/settings") && it.query == "key=TournamentsGeneral_PastTournamentLink" })
    }
}
