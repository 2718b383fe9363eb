/*
 * Exercises the consent flows against StandInServer. Each test may log a player in, marks the
 * notifications onboarding as seen, starts the main shell, and then drives the settings switches,
 * the lobby's consent dialog or the queued onboarding. Every test then checks both the UI and the
 * consent PUTs the server recorded. runUntil polls while the shell loads consents and sends
 * requests, and consentPuts picks the recorded writes for one purpose.
 */
package cz.garrimex.hry.settings

import android.content.DialogInterface
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.queue.ShowNotificationsOnboarding
import app.ui.drawer.MainActivityViewModel
import cz.garrimex.hry.R
import cz.garrimex.hry.information.nav
import cz.garrimex.hry.information.open
import cz.garrimex.hry.information.screen
import cz.garrimex.hry.information.startMainShell
import cz.garrimex.hry.information.withText
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.StandInServer

/** Settings, the marketing-consent prompt and the notifications onboarding, on the consent API. */
@RunWith(RobolectricTestRunner::class)
class ConsentsTest {

    /**
     * JUnit builds a new instance for each test, so reset() runs before every test and each one
     * starts from the server's reset state.
     */
    private val server = StandInServer.start().apply { reset() }

    /**
     * For example, consentPuts("WEB_MARKETING") keeps a PUT whose path contains
     * /purpose/WEB_MARKETING/consent/ and drops GETs and every other purpose.
     */
    private fun consentPuts(purpose: String) =
        server.requests().filter { it.method == "PUT" && it.path.contains("/purpose/$purpose/consent/") }

    /** Else the queue opens the onboarding at the next screen change for a player without the consent. */
    private fun dismissedTheNotificationsOnboardingBefore() =
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)

    @Test
    fun settingsShowTheConsentsAndAChangedOneAsksForARestart() {
        // Logging in before the shell starts means settings load this player's consents from the
        // server.
        logIn(server, "10000001")
        dismissedTheNotificationsOnboardingBefore()
        val activity = startMainShell(server)
        val settings = activity.open(R.id.settingsDestination).view!!
        val division = settings.withText("Marketing of the games") as CompoundButton
        // The test waits for the switch to be both enabled and checked, so the state it asserts is
        // the one shown once the switch can be used.
        runUntil { division.isChecked && division.isEnabled }
        assertTrue(division.isChecked)

        val web = settings.withText("Marketing on the web") as CompoundButton
        runUntil { web.isEnabled }
        // The web switch is clicked only once it is enabled; the restart notice is then looked for
        // anywhere in the activity's window.
        web.performClick()
        runUntil { activity.window.decorView.withText("The marketing consent was changed. Restart the app for it to take effect.") != null }

        // The app pushes its web-marketing status whenever its own is newer, so the last PUT counts.
        assertTrue(web.isChecked)
        // last() throws if no WEB_MARKETING PUT was recorded at all.
        assertTrue(consentPuts("WEB_MARKETING").last().body.contains("\"CONSENTED\""))
        assertNotNull(activity.window.decorView.withText("The marketing consent was changed. Restart the app for it to take effect."))
    }

    /** The settings switches' frame listeners that the window's tree observer holds. */
    private fun switchFrameListeners(activity: MainActivity): Int {
        // This reads the window ViewTreeObserver's private pre-draw listener holder by reflection
        // and returns 0 while that field is null.
        val listeners = ReflectionHelpers.getField<Any>(activity.window.decorView.viewTreeObserver, "mOnPreDrawListeners") ?: return 0
        // mData holds the registered listeners; only those whose class name starts with
        // utils.DisableAnimation are counted.
        return ReflectionHelpers.getField<List<Any>>(listeners, "mData").count { it.javaClass.name.startsWith("utils.DisableAnimation") }
    }

    @Test
    fun leavingTheSettingsTakesTheirSwitchesOffTheWindowsFrames() {
        dismissedTheNotificationsOnboardingBefore()
        val activity = startMainShell(server)
        activity.open(R.id.settingsDestination)
        // Popping the back stack only after a listener is registered makes the later count of 0
        // show a removal rather than a registration that never happened.
        runUntil { switchFrameListeners(activity) > 0 }
        assertTrue(switchFrameListeners(activity) > 0)

        activity.nav.popBackStack()
        // Both conditions are needed: the destination may change before the listeners are taken
        // off.
        runUntil { activity.nav.currentDestination?.id != R.id.settingsDestination && switchFrameListeners(activity) == 0 }

        assertEquals(0, switchFrameListeners(activity))
    }

    @Test
    fun turningOnTheGroupMarketingAsksToTurnOnTheGamesMarketingToo() {
        logIn(server, "10000002")
        dismissedTheNotificationsOnboardingBefore()
        val activity = startMainShell(server)
        val settings = activity.open(R.id.settingsDestination).view!!
        val full = settings.withText("Marketing of the whole group") as CompoundButton
        val division = settings.withText("Marketing of the games") as CompoundButton
        runUntil { full.isEnabled }
        full.performClick()
        // The latest dialog must be an AlertDialog and showing before the test reads its text.
        runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(dialog.window!!.decorView.withText(
            "To turn on \"Marketing of the whole group\", choose \"Turn on\" also for: Marketing of the games."))
        // The positive button accepts turning on the listed required consent as well.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil { full.isChecked && division.isChecked }

        // The FULL_MARKETING write must ask the server to add the required consents too.
        assertTrue(consentPuts("FULL_MARKETING").last().query.contains("AddRequired=true"))
        assertTrue(full.isChecked && division.isChecked)
    }

    @Test
    fun theLobbyOffersTheConsentPromptAndAgreeingConsentsToWebMarketing() {
        logIn(server, "10000002")
        dismissedTheNotificationsOnboardingBefore()
        val activity = startMainShell(server, consentPrompt = true)
        // The consent prompt is a dialog destination, so the test waits for the DialogFragment's
        // dialog to show.
        runUntil { (activity.screen as? DialogFragment)?.dialog?.isShowing == true }
        assertEquals(R.id.consentDialog, activity.nav.currentDestination?.id)

        (activity.screen as DialogFragment).dialog!!.window!!.decorView.withText("I agree")!!.performClick()
        runUntil { activity.nav.currentDestination?.id != R.id.consentDialog }

        assertEquals(R.id.homeDestinationId, activity.nav.currentDestination?.id)
        // Lowercasing makes the body check ignore the case of the consent state.
        assertTrue(consentPuts("WEB_MARKETING").last().body.lowercase().contains("consented"))
    }

    @Test
    fun theQueuedNotificationsOnboardingConsentsAndLeaves() {
        logIn(server, "10000001")
        val activity = startMainShell(server)
        // ViewModelProvider(activity) returns the activity's own MainActivityViewModel, so this is
        // the queue the shell itself uses.
        val queue = ViewModelProvider(activity)[MainActivityViewModel::class.java].navigationQueue
        // This test skips dismissedTheNotificationsOnboardingBefore, so the onboarding gets queued
        // for the logged-in player.
        runUntil { ShowNotificationsOnboarding in queue }
        // The queue opens the onboarding on the next screen change.
        activity.nav.navigate(R.id.settingsDestination)
        // The test also waits for the onboarding's view, because the button is looked up in that
        // view.
        runUntil { activity.nav.currentDestination?.id == R.id.notificationsOnboardingDestination && activity.screen?.view != null }
        activity.screen!!.view!!.withText("Turn notifications on")!!.performClick()
        runUntil { activity.nav.currentDestination?.id != R.id.notificationsOnboardingDestination }

        // Leaving the onboarding returns the player to the screen they were heading to.
        assertEquals(R.id.settingsDestination, activity.nav.currentDestination?.id)
        // Exactly one NOTIFICATIONS_MARKETING write is allowed; a second would fail this check.
        assertEquals(1, consentPuts("NOTIFICATIONS_MARKETING").size)
    }
}
