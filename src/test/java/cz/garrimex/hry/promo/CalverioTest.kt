/*
 * Covers the loyalty-club web page in CalverioFragment: the URL and headers it loads, and what its
 * JavaScript bridge named bannerIntegration does when the page calls it. The bridge is taken from
 * the Robolectric WebView shadow and invoked by reflection, the way the page would call it. The
 * second test records each destination the bridge opens through a navigation listener and returns
 * to the page after each call.
 */
package cz.garrimex.hry.promo

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.hry.R
import cz.garrimex.hry.calverio.CalverioFragment
import cz.garrimex.hry.main.idle
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CalverioTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theClubPageCarriesThePlayersHeadersAndTheFilterThePageChose() {
        // Gives Robolectric's WebView a current provider package, for code that asks for one.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val user = logIn(server, "10000001")
        val activity = startMain()
        // the lobby's loyalty-club banner, first of its banners, for a player of the club
        fun clubButton() = activity.findViewById<View>(R.id.buttonFirst)?.takeIf { it.isShown }
        // Scrolling to the top on each round keeps the first banner laid out until its button
        // shows.
        runUntil { activity.findViewById<RecyclerView>(R.id.listView).scrollToPosition(0); clubButton() != null }
        clubButton()!!.performClick()
        fun web() = (activity.shown() as? CalverioFragment)?.view?.findViewById<WebView>(R.id.calverioWebView)
        fun page() = shadowOf(web()!!)
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }

        // The loaded URL is the failure message, so a mismatch prints what was actually loaded.
        assertTrue(page().lastLoadedUrl, page().lastLoadedUrl.startsWith(server.url("/web/loyalty?mobileview=true")))
        assertEquals(mapOf("S-SessionToken" to user.token, "S-PlayerID" to "10000001"), page().lastAdditionalHttpHeaders)

        // The page's filter buttons call the bridge; the next visit asks for the saved filter.
        val bridge = page().getJavascriptInterface("bannerIntegration")
        // The bridge's type is not named here, so its method is found by reflection. The chosen
        // filter is expected as the last query parameter on the next visit.
        bridge.javaClass.getMethod("changeCalverioFilter", String::class.java).invoke(bridge, "casino")
        activity.navController.popBackStack()
        runUntil { activity.shown() !is CalverioFragment }
        activity.navController.navigate(R.id.actionToCalverio)
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(page().lastLoadedUrl, page().lastLoadedUrl.endsWith("&playerid=10000001&filter=casino"))
    }

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    fun thePagesButtonsOpenTheBrowserTheWidgetsThePdfAndAGame() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        logIn(server, "10000001")
        val activity = startMain()
        activity.navController.navigate(R.id.actionToCalverio)
        fun web() = (activity.shown() as? CalverioFragment)?.view?.findViewById<WebView>(R.id.calverioWebView)
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val bridge = shadowOf(web()!!).getJavascriptInterface("bannerIntegration")
        val visited = mutableListOf<Pair<Int, String?>>()
        // The listener also fires at once for the current destination, which is the page and so is
        // filtered out. For any other destination it stores the id together with the first of the
        // widget, url or id arguments present.
        activity.navController.addOnDestinationChangedListener { _, d, args ->
            if (d.id != R.id.calverioDestination) visited += d.id to args?.let { a -> listOf("widget", "url", "id").firstNotNullOfOrNull { a.get(it)?.toString() } }
        }
        /** Calls the bridge as the page does; gives the first destination it led to, then comes back to the page. */
        fun call(method: String, vararg args: String): Pair<Int, String?> {
            // Only entries added after this size belong to this call. The first of them is
            // returned even if navigation moved on further.
            val before = visited.size
            bridge.javaClass.getMethod(method, *args.map { String::class.java }.toTypedArray()).invoke(bridge, *args)
            runUntil { visited.size > before }
            // Passing false keeps the page on the back stack and pops everything above it.
            activity.navController.popBackStack(R.id.calverioDestination, false)
            runUntil { activity.shown() is CalverioFragment }
            return visited[before]
        }

        bridge.javaClass.getMethod("openLinkBrowser", String::class.java).invoke(bridge, server.url("/web/promo"))
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.url("/web/promo"), opened.dataString)
        // The browser link leaves the page in place on the back stack.
        assertEquals(R.id.calverioDestination, activity.navController.currentDestination?.id)
        assertEquals(R.id.widgetRedirectionFragment to "deposit", call("openNgDeposit"))
        assertEquals(R.id.widgetRedirectionFragment to "withdraw", call("openNgWithdrawal"))
        assertEquals(R.id.pdfReaderDestination to server.url("/web/contest-rules.pdf"), call("openPdf", server.url("/web/contest-rules.pdf")))
        assertEquals(R.id.gameRedirectionDialog to "102", call("startCalverioGame", "102"))
    }
}
