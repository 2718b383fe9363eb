/*
 * Drives the lobby through opening games: the age check for guests, the demo and money play modes
 * handed to the game's host page, the page's JavaScript events that close the game or open the
 * cashier, the restricted-account notice, and split-screen games with their variants. Each test
 * first changes the server's data or logs in, then calls start to build MainActivity. The helpers
 * use runUntil to wait for the lobby list, the age-check dialog and the game's WebView, and they
 * read what the app loads into that WebView.
 */
package cz.garrimex.hry.games.detail

import android.content.pm.PackageInfo
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.games.list.Game
import app.hostpage.JsBridge
import cz.garrimex.hry.R
import cz.garrimex.hry.games.adapter.GamesAdapter
import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationDialogFragment
import cz.garrimex.hry.games.list.GamesFragment
import cz.garrimex.hry.games.detail.model.GameDetailArgument
import cz.garrimex.hry.games.splitscreen.SplitScreenDialogFragment
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OpenGameTest {

    /**
     * reset runs once for each test instance, before the test changes the server's players or
     * games.
     */
    private val server = StandInServer.start().apply { reset() }

    private lateinit var host: NavHostFragment

    @Before
    fun webViewInstalled() {
        // Before each test, Robolectric is given a current WebView package, because the game
        // screen builds a WebView.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
    }

    private fun start() {
        // The consent prompt counts as just shown, so it does not cover the lobby.
        consentPromptShownNow()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // host is set only here, so every helper that reads it needs start to have run first.
        host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
    }

    /**
     * Null while no age-check dialog is among the host's child fragments.
     */
    private fun ageCheck() = host.childFragmentManager.fragments.filterIsInstance<AgeLimitConfirmationDialogFragment>().firstOrNull()

    /** Taps the game's tile in the lobby. */
    private fun tapInLobby(id: Int) {
        // The lobby list exists only once GamesFragment is the primary navigation fragment.
        runUntil { host.childFragmentManager.primaryNavigationFragment is GamesFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.listView)
        runUntil {
            // at stays -1 until the game appears in the adapter's list; after that, scrolling
            // brings its tile into view.
            val at = (list.adapter as GamesAdapter).currentList.indexOfFirst { it is Game && it.id == id }
            if (at >= 0) list.scrollToPosition(at)
            // The loop ends only once the tile's view holder is bound and performClick reports
            // that a click listener ran.
            list.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<View>(R.id.iconRight)?.performClick() == true
        }
    }

    private fun answerAgeCheck(button: Int) {
        runUntil { ageCheck()?.dialog?.isShowing == true }
        // The button is looked up in the dialog, which is showing by now.
        ageCheck()!!.dialog!!.findViewById<View>(button).performClick()
    }

    /** Waits until the game screen's host page is loading. */
    private fun gameScreen(): WebView {
        // This is a lambda, so each check looks up the current primary fragment again; the game
        // screen replaces the lobby.
        val web = { (host.childFragmentManager.primaryNavigationFragment as? GameDetailFragment)?.view?.findViewById<WebView>(R.id.webView) }
        // The WebView counts as the game screen once Robolectric has recorded a URL loaded into
        // it.
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        return web()!!
    }

    /** The preferences the app hands the host page once the page asks for its first resource. */
    private fun preferences(web: WebView): String {
        // The app answers this resource load with a further load into the WebView, so
        // lastLoadedUrl holds the preferences after the call.
        shadowOf(web).webViewClient.onLoadResource(web, server.url("/web/img/loading.gif"))
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun aGuestWhoDeclinesTheAgeCheckStaysInTheLobbyAndOnceConfirmedPlaysInDemoModeUntilThePageClosesTheGame() {
        start()
        tapInLobby(101)
        answerAgeCheck(R.id.ageLimitDecline)
        runUntil { ageCheck() == null }
        // Declining closes the dialog and leaves home as the current destination.
        assertEquals(R.id.homeDestinationId, host.navController.currentDestination!!.id)

        // The age check shows again, as nothing was confirmed on the first tap.
        tapInLobby(101)
        answerAgeCheck(R.id.ageLimitConfirm)
        val web = gameScreen()
        // The WebView loads the server's host page, and the preferences choose the game.
        assertEquals(server.url("/web/host"), shadowOf(web).lastLoadedUrl)
        // While the game is open the screen stays on and the drawer stays shut.
        val activity = host.requireActivity() as MainActivity
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START))
        // For a guest the preferences carry PlayMode=D and an empty playerid; if the assertion
        // fails, the full preferences text is its message.
        assertTrue(preferences(web), preferences(web).contains("\"URLParams\":\"neodl=Game&GameID=101&PlayMode=D&playerid=&appid="))

        (shadowOf(web).getJavascriptInterface("NativeAppInterface") as JsBridge).sendEvent("""{"eventName":"mwc.instantGame.goToLobby"}""")
        // The page's goToLobby event, sent through NativeAppInterface, takes the app back home.
        runUntil { host.navController.currentDestination!!.id == R.id.homeDestinationId }

        tapInLobby(102)
        gameScreen()
        // After one confirmation, a second game opens with no age check.
        assertNull(ageCheck())
    }

    @Test
    fun aPlayerPlaysForMoneyWithoutTheAgeCheckAndThePagesCashierOpensTheDeposit() {
        // The logged-in player's id and token are expected later in the preferences.
        val user = logIn(server, "10000001")
        // The notifications onboarding counts as seen, so it does not open over the game.
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        start()
        tapInLobby(103)
        val web = gameScreen()
        assertNull(ageCheck())
        // PlayMode=M means money play, with the player's id and session token.
        assertTrue(preferences(web).contains("GameID=103&PlayMode=M&playerid=10000001&sessiontoken=${user.token}"))

        val opened = mutableListOf<Pair<Int, String?>>()
        // Every destination is recorded with its widget argument, so the deposit redirection is
        // caught even if another screen follows it.
        host.navController.addOnDestinationChangedListener { _, destination, arguments -> opened += destination.id to arguments?.getString("widget") }
        (shadowOf(web).getJavascriptInterface("NativeAppInterface") as JsBridge).sendEvent("""{"eventName":"mwc.instantGame.goToCashier"}""")
        runUntil { (R.id.widgetRedirectionFragment to "deposit") in opened }
        assertTrue(opened.toString(), (R.id.widgetRedirectionFragment to "deposit") in opened)
    }

    @Test
    fun aRestrictedPlayersGameIsCoveredByTheRestrictedAccountNotice() {
        @Suppress("UNCHECKED_CAST")
        val player = (server.data("players")["players"] as List<MutableMap<String, Any?>>).first { it["playerId"] == "10000001" }
        player["restrictions"] = listOf(mapOf("ActionID" to 1, "ReasonID" to 129))
        logIn(server, "10000001")
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        start()
        val opened = mutableListOf<Int>()
        host.navController.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        tapInLobby(101)
        // The notice comes after the game opened (the queue may put the player's other notices on top).
        val noticeOverTheGame = { opened.dropWhile { it != R.id.keepScreenOnDestinationId }.contains(R.id.restrictedUserDialog) }
        // runUntil takes the same check that the assertion below repeats, with the recorded list
        // as the failure message.
        runUntil(done = noticeOverTheGame)
        assertTrue(opened.toString(), noticeOverTheGame())
    }

    /** Puts a split-screen game -201 with games VARIANTS first in the stand-in's games. */
    private fun splitScreenGame(vararg variants: Int) {
        @Suppress("UNCHECKED_CAST")
        val games = server.data("games")["games"] as MutableList<Any?>
        // Inserting at index 0 puts the tile first among the games; all its images reuse the
        // loading gif the server serves.
        games.add(0, mapOf("id" to -201, "name" to "Dvojitá hra", "codeName" to "dvojita-hra", "imageUrl" to server.url("/web/img/loading.gif"),
            "orientation" to "portrait", "imageShift" to 50, "splitscreenBackground" to server.url("/web/img/loading.gif"),
            "splitscreenGames" to variants.map { mapOf("gameId" to it, "imageUrl" to server.url("/web/img/loading.gif")) },
            "vendor" to 1, "categories" to listOf("top")))
    }

    /**
     * Null until the split-screen dialog fragment and its view exist.
     */
    private fun variantsList() =
        host.childFragmentManager.fragments.filterIsInstance<SplitScreenDialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.splitScreenList)

    @Test
    fun aSplitScreenGameOffersItsVariantsAndAChosenVariantOpensThatGame() {
        splitScreenGame(301, 302)
        logIn(server, "10000001")
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        start()
        tapInLobby(-201)
        // Waits for both variants and for the second row to be bound, so that its view holder can
        // be clicked.
        runUntil { (variantsList()?.adapter?.itemCount ?: 0) == 2 && variantsList()!!.findViewHolderForAdapterPosition(1) != null }
        assertEquals(R.id.splitScreenDialog, host.navController.currentDestination!!.id)

        variantsList()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val web = gameScreen()
        // The argument keeps the split-screen game's id -201 together with the chosen variant's id
        // 302.
        assertEquals(GameDetailArgument(-201, 302), host.navController.currentBackStackEntry!!.arguments!!.getParcelable<GameDetailArgument>("gameDetailArg"))
        // The host page is told to run the variant 302, not -201.
        assertTrue(preferences(web).contains("GameID=302&PlayMode=M"))
    }

    @Test
    fun aGuestConfirmsTheAgeCheckBeforeTheVariantsAndAGameWithoutVariantsSaysSoUntilClosed() {
        // A split-screen game with no variants.
        splitScreenGame()
        start()
        tapInLobby(-201)
        answerAgeCheck(R.id.ageLimitConfirm)
        // For a guest, the age check comes before the variants dialog.
        runUntil { variantsList()?.findViewHolderForAdapterPosition(0) != null }
        assertEquals(R.id.splitScreenDialog, host.navController.currentDestination!!.id)
        // An empty variant list still shows one row, holding the splitScreenEmpty text.
        assertEquals(1, variantsList()!!.adapter!!.itemCount)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.splitScreenEmpty),
            (variantsList()!!.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.TextView).text.toString())

        // The close button is found through the list's root view, which belongs to the dialog's
        // window.
        variantsList()!!.rootView.findViewById<View>(R.id.splitScreenClose).performClick()
        runUntil { host.navController.currentDestination!!.id == R.id.homeDestinationId }
        assertEquals(R.id.homeDestinationId, host.navController.currentDestination!!.id)
    }
}
