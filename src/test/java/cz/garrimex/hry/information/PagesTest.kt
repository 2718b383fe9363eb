/*
 * Opens each page destination of the main shell through the shared helpers and checks what it
 * shows or starts. Compose pages are read through their semantics texts and view pages by walking
 * the view tree. Links are checked through the next started activity's VIEW intent. The web page
 * is checked through the URL and headers that Robolectric's WebView shadow recorded for its last
 * load.
 */
package cz.garrimex.hry.information

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import cz.garrimex.hry.R
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.web.data.UrlWithHeaders
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The static and web pages: about the app, more apps, office, Facebook and the generic web page. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun aboutTheAppShowsItsSections() {
        val about = startMainShell(server).open(R.id.aboutAppDestination)
        // containsAll ignores order and any other texts on the page.
        assertTrue(about.texts().containsAll(listOf("About the app", "OPERATOR", "Licensed operator of games")))
    }

    @Test
    fun moreAppsOpensTheChosenApp() {
        val activity = startMainShell(server)
        // The tap is made on the Compose page, and the started intent is read at once.
        activity.open(R.id.moreAppsDestination).tap("Sports betting")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith(server.url("/aplikace/sazky")))
    }

    @Test
    fun officeAndFacebookShowTheirStaticContent() {
        val activity = startMainShell(server)
        // withText returns null when no TextView shows the exact text.
        assertNotNull(activity.open(R.id.officeDestination).view!!.withText("Our branches"))
        // The Facebook destination's root view must itself be a TextView.
        assertEquals("Follow us on Facebook", (activity.open(R.id.facebookDestination).view as TextView).text.toString())
    }

    @Test
    fun theWebPageLoadsItsAddressWithItsHeaders() {
        val activity = startMainShell(server)
        // The address and headers travel together as one navigation argument.
        val page = UrlWithHeaders(server.url("/web/limity"), mapOf("Authorization" to "Bearer token"))
        // The page reads its argument under the key webArguments.
        activity.nav.navigate(R.id.action_toWeb, bundleOf("webArguments" to page))
        var webView: WebView? = null
        // The assignment inside the lambda keeps the found WebView and ends the wait once it
        // exists.
        runUntil { webView = activity.screen?.view?.let { findWebView(it) }; webView != null }
        assertEquals(page.url, shadowOf(webView).lastLoadedUrl)
        // The whole header map must match, not just the Authorization entry.
        assertEquals(page.headers, shadowOf(webView).lastAdditionalHttpHeaders)
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
