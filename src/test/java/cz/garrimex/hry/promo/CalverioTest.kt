package cz.garrimex.hry.promo

import android.content.pm.PackageInfo
import android.webkit.WebView
import cz.garrimex.hry.R
import cz.garrimex.hry.calverio.CalverioFragment
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CalverioTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theClubPageCarriesThePlayersHeadersAndTheFilterThePageChose() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val user = logIn(server, "10000001")
        val activity = startMain()
        activity.navController.navigate(R.id.actionToCalverio)
        fun web() = (activity.shown() as? CalverioFragment)?.view?.findViewById<WebView>(R.id.calverioWebView)
        fun page() = shadowOf(web()!!)
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }

        assertTrue(page().lastLoadedUrl, page().lastLoadedUrl.startsWith(server.url("/web/loyalty?mobileview=true")))
        assertEquals(mapOf("S-SessionToken" to user.token, "S-PlayerID" to "10000001"), page().lastAdditionalHttpHeaders)

        // The page's filter buttons call the bridge; the next visit asks for the saved filter.
        val bridge = page().getJavascriptInterface("bannerIntegration")
        bridge.javaClass.getMethod("changeCalverioFilter", String::class.java).invoke(bridge, "casino")
        activity.navController.popBackStack()
        runUntil { activity.shown() !is CalverioFragment }
        activity.navController.navigate(R.id.actionToCalverio)
        runUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(page().lastLoadedUrl, page().lastLoadedUrl.endsWith("&playerid=10000001&filter=casino"))
    }
}
