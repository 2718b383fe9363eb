/*
 * Checks which trackers receive events depending on the stored marketing consent. When the class
 * is constructed, it records how many events PianoClient, TrackingSdk and Dorsalin already hold,
 * and each assertion looks only at what was added since. Without consent, opening the information
 * center from a MainActivity started with a push payload must send a Piano page view and add
 * nothing to the other two trackers. With consent stored, a newly injected App's
 * trackingDataManager must log one AcmeScope app event and one clicked push event carrying the
 * campaign and the app type.
 */
package cz.garrimex.hry.tracking

import app.base2.AppInjector
import app.base2.DaggerAppComponent
import com.dorsalin.sdk.Dorsalin
import cz.garrimex.hry.App
import cz.garrimex.hry.R
import cz.garrimex.hry.information.open
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.push.DorsalinAttributes
import cz.garrimex.hry.push.DorsalinPayload
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import dagger.hilt.android.internal.modules.ApplicationContextModule
import mirazo.DefaultMiraZoData
import mirazo.ScreenConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import piano.PianoClient
import sdk.TrackingSdk
import standin.StandInServer

/** The trackers keep their events in the SDK stand-ins, which live as long as the test JVM: each test reads what it added. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    private val server = StandInServer.start().apply { reset() }
    private val app = RuntimeEnvironment.getApplication()
    private val piano = PianoClient.getInstance(app)
    private val pianoBefore = piano.sentEvents.size
    private val appEvents = TrackingSdk.getInstance(app)
    private val appEventsBefore = appEvents.loggedEvents.size
    private val pushEventsBefore = Dorsalin.trackedEvents.size
    private val attributes = DorsalinAttributes("Otevřít", "a7", "Vyloučení", "c7")

    /**
     * Parses each Piano event sent since construction as JSON, keeps the "page.display" ones and
     * returns their data.page values in the order they were sent. The !! makes any such event
     * without JSON fail the test.
     */
    private fun pianoPages() = piano.sentEvents.drop(pianoBefore).map { JSONObject(it.json!!) }
        .filter { it.getString("name") == "page.display" }.map { it.getJSONObject("data").getString("page") }

    @Test
    fun withoutMarketingConsentAScreenViewReachesPianoOnlyAndAPushOpenNoTracker() {
        consentPromptShownNow()
        val activity = Robolectric.buildActivity(
            MainActivity::class.java, MainActivity.createIntent(app, DorsalinPayload(attributes, "sazkahry://permanentexclusion"))
        ).setup().get()
        activity.open(R.id.information_center_screen)
        // The page view is sent asynchronously, so the test waits for it. The assertion then
        // repeats the condition, so the test fails if the wait ended without the page.
        runUntil { "informations" in pianoPages() }

        assertEquals(true, "informations" in pianoPages())
        // Both counts must equal the values taken at construction, so neither the screen view nor
        // the push payload given to MainActivity may add an app event or a push event.
        assertEquals(appEventsBefore, appEvents.loggedEvents.size)
        assertEquals(pushEventsBefore, Dorsalin.trackedEvents.size)
    }

    @Test
    fun withMarketingConsentTheNextStartAddsTheAppEventsAndPushTrackers() {
        // commit() writes synchronously, so the consent is already stored when the tracker list is
        // built below.
        app.getSharedPreferences("PRIVACY_POLICY_PREFS", 0).edit().putBoolean("ARG_WEB_MARKETING_CONSENTED", true).commit()
        // The tracker list is read once, when the app starts: the next start builds it as BaseApplication does.
        val tracker = App().also {
            (DaggerAppComponent.builder().applicationContextModule(ApplicationContextModule(app)).build() as AppInjector).inject(it)
        }.trackingDataManager
        // onAppCreate receives the Robolectric application, because the App built with its
        // constructor was only injected and never attached as a Context.
        tracker.onAppCreate(app)

        tracker.trackScreenView(DefaultMiraZoData(ScreenConfig("MainActivity", "informations", VerticalCode.NO_VERTICAL), ScreenType.OTHER))
        tracker.onPushReceived(attributes)
        runUntil { appEvents.loggedEvents.size > appEventsBefore && "informations" in pianoPages() }

        // single() fails on zero or on more than one new app event, so the screen view and the
        // push together must log only the AcmeScope event.
        val scope = appEvents.loggedEvents.drop(appEventsBefore).single()
        assertEquals("AcmeScope", scope.name)
        assertEquals("cz.garrimex.hry", scope.parameters.getString("siteCode"))
        // "c7" is the fourth value given to DorsalinAttributes, so the assertions below show which
        // attribute the tracker copies into campaign_id.
        val push = Dorsalin.trackedEvents.drop(pushEventsBefore).single()
        assertEquals("cas_push_notification", push.eventType)
        assertEquals("clicked", push.properties["status"])
        assertEquals("c7", push.properties["campaign_id"])
        assertEquals("casino", push.properties["app_type"])
    }
}
