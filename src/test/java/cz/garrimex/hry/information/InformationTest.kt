/*
 * Taps through the Compose information hub using the open, tap and texts helpers from this
 * package. The hub must show the version text, open the FAQ, responsible-gaming, limits, game-plan
 * and home pages as VIEW intents on the server's address, and navigate to the contact-support
 * dialog. Recommend must share the app's text only once an activity that takes SEND is registered.
 * Each link tap is followed by reading the next started activity from the Robolectric shadow.
 */
package cz.garrimex.hry.information

import android.content.Intent
import cz.garrimex.hry.R
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class InformationTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theHubOpensItsPagesAndTheContactSupportDialog() {
        val activity = startMainShell(server)
        val hub = activity.open(R.id.information_center_screen)
        // The hub shows the version with a space, while intents carry it with an underscore.
        assertTrue(hub.texts().contains("1.1.42.51 WEB"))

        hub.tap("Frequently asked questions")
        // Read straight after the tap with no wait, so the start must happen inside the click
        // action.
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertTrue(faq.dataString!!.startsWith(server.url("/web/faq")))

        hub.tap("Contact support")
        // Waits for navigation to reach the dialog destination.
        runUntil { activity.nav.currentDestination?.id == R.id.contactSupportDialog }
        assertEquals(R.id.contactSupportDialog, activity.nav.currentDestination?.id)
    }

    @Test
    fun recommendSharesTheAppWhenAnAppTakesTheTextAndTheHomePageOpensTheSite() {
        val activity = startMainShell(server)
        val hub = activity.open(R.id.information_center_screen)

        hub.tap("Recommend the app")
        // With no app taking SEND, the tap starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Any MIME type and the default category, so a text share resolves to the registered
        // activity.
        val share = android.content.IntentFilter(Intent.ACTION_SEND).apply { addDataType("*/*"); addCategory(Intent.CATEGORY_DEFAULT) }
        val app = android.content.ComponentName("share.app", "share.app.Share")
        shadowOf(activity.packageManager).apply { addActivityIfNotPresent(app); addIntentFilterForActivity(app, share) }
        hub.tap("Recommend the app")
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(activity.getString(R.string.recommend_text), shared.getStringExtra(Intent.EXTRA_TEXT))

        hub.tap("Home page")
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, home.action)
        // An exact match, query included.
        assertEquals(server.url("/?appid=com.example.app&appversion=1.1.42.51_WEB"), home.dataString)
    }

    @Test
    fun theResponsibleGamingLinksOpenTheirPagesInTheBrowser() {
        val activity = startMainShell(server)
        val hub = activity.open(R.id.information_center_screen)

        // Each pair holds a button label and the server path its page must start with.
        for ((button, page) in listOf("Responsible gaming" to "/web/zodpovedne-hrani", "Limits" to "/web/limity", "Game plans" to "/web/herni-plany")) {
            hub.tap(button)
            // One read per tap, so each link's intent is checked on its own.
            val browser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertTrue(browser.dataString!!.startsWith(server.url(page)))
        }
    }
}
