package cz.garrimex.hry.games.detail

import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.base2.ActionDirections
import app.hostpage.JsBridge
import cz.garrimex.hry.R
import cz.garrimex.hry.games.agelimit.AgeLimitConfirmationDialogFragment
import cz.garrimex.hry.games.list.GamesFragment
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.user.ui.widget.WidgetRedirectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OpenGameTest {

    private val server = StandInServer.start().apply { reset() }

    private lateinit var host: NavHostFragment

    @Before
    fun webViewInstalled() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
    }

    private fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
    }

    private fun ageCheck() = host.childFragmentManager.fragments.filterIsInstance<AgeLimitConfirmationDialogFragment>().firstOrNull()

    /** Opens the game as a tap in a list does and waits until its host page is loading. */
    private fun openGame(id: Int, confirmAge: Boolean = false): WebView {
        host.navController.navigate(ActionDirections.toGameRedirection(id))
        if (confirmAge) {
            runUntil { ageCheck()?.dialog?.isShowing == true }
            ageCheck()!!.dialog!!.findViewById<View>(R.id.ageLimitConfirm).performClick()
        }
        val web = { (host.childFragmentManager.primaryNavigationFragment as? GameDetailFragment)?.view?.findViewById<WebView>(R.id.webView) }
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        return web()!!
    }

    /** The preferences the app hands the host page once the page asks for its first resource. */
    private fun preferences(web: WebView): String {
        shadowOf(web).webViewClient.onLoadResource(web, server.url("/web/img/loading.gif"))
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun aGuestConfirmsTheAgeOnceAndTheGameLoadsInDemoModeUntilThePageClosesIt() {
        start()
        val web = openGame(101, confirmAge = true)
        assertEquals(server.url("/web/host"), shadowOf(web).lastLoadedUrl)
        assertTrue(preferences(web), preferences(web).contains("\"URLParams\":\"neodl=Game&GameID=101&PlayMode=D\""))

        (shadowOf(web).getJavascriptInterface("NativeAppInterface") as JsBridge).sendEvent("""{"eventName":"mwc.instantGame.goToLobby"}""")
        runUntil { host.childFragmentManager.primaryNavigationFragment is GamesFragment }

        openGame(102)
        assertNull(ageCheck())
    }

    @Test
    fun aPlayerPlaysForMoneyWithoutTheAgeCheckAndThePagesCashierOpensTheDeposit() {
        val user = logIn(server, "10000001")
        start()
        val web = openGame(103)
        assertNull(ageCheck())
        assertTrue(preferences(web).contains("GameID=103&PlayMode=M&playerid=10000001&sessiontoken=${user.token}"))

        (shadowOf(web).getJavascriptInterface("NativeAppInterface") as JsBridge).sendEvent("""{"eventName":"mwc.instantGame.goToCashier"}""")
        runUntil { host.childFragmentManager.fragments.any { it is WidgetRedirectionFragment } }
        assertEquals("deposit", host.navController.currentBackStackEntry!!.arguments!!.getString("widget"))
    }
}
