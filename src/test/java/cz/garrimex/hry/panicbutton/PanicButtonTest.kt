/*
 * Exercises the red button's self-exclusion flows in MainActivity under Robolectric. Screens are
 * driven through Compose semantics, and each test checks both the navigation destination and the
 * exclusions kept in the server's player data. Each test logs a player in, edits server data where
 * needed, then calls start(), which also stores the controller that finish() tears down. Compose
 * text is found by walking the views of the nav host's fragments down to their Compose roots,
 * while snackbar text is searched in the whole decor view. Notices that appear after login go
 * through letThrough(), because the post-login queue holds them back.
 */
package cz.garrimex.hry.panicbutton

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.navigation.queue.PermanentExclusion
import app.navigation.queue.QueueItem
import app.navigation.queue.TemporaryExclusion
import app.ui.drawer.MainActivityViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.core.view.OtpEntryView
import cz.garrimex.hry.R
import cz.garrimex.hry.main.consentPromptShownNow
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.main.idle
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import java.time.Duration
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class PanicButtonTest {

    private val server = StandInServer.start().apply { reset() }
    /**
     * Set only by start(). Every test calls it; without it, finish() would fail on the
     * uninitialised property.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Ends the activity, so no countdown keeps the next test's compositions waiting for a frame. */
    @After
    fun finish() {
        controller.pause().stop().destroy()
        idle()
    }

    /**
     * Starts the main shell; the notifications onboarding, the soft info message and the
     * marketing-consent prompt (shown a moment ago), which the post-login queue would open, are
     * out of the way.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent? = null): MainActivity {
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        (server.data("cms")["infoMessages"] as MutableMap<String, Any?>)["inAppMessage"] = null
        consentPromptShownNow()
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /**
     * The NavController of the main nav host; at() and letThrough() read its current and previous
     * destinations.
     */
    private val MainActivity.nav
        get() = (supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order. A view that is
     * not a ViewGroup gives a one-element list.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

    /**
     * Only the views of fragments the nav host holds are searched, so the bottom navigation and
     * other activity views are left out.
     */
    private fun MainActivity.views() = (supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
        .childFragmentManager.fragments.mapNotNull { it.view }.flatMap { it.tree() }

    /**
     * Compose roots are the views implementing ViewRootForTest. Passing true reads the merged
     * tree, which puts a button's label on its clickable node; tap() relies on finding the text
     * and the click action on one node.
     */
    private fun MainActivity.nodes() = views().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * Matches a whole text entry exactly, so "23" does not match "230".
     */
    private fun MainActivity.shows(text: String) = nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun MainActivity.tap(text: String) {
        // Takes the first node carrying both the exact text and a click action, and invokes the
        // action directly without a touch event. It throws when no such node exists.
        nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun MainActivity.typeOtp(code: String) {
        // single() fails unless exactly one OtpEntryView is on screen.
        views().filterIsInstance<OtpEntryView>().single().setOptText(code)
        idle()
    }

    private fun MainActivity.at(destination: Int) = nav.currentDestination?.id == destination

    /**
     * Searches the window's decor view rather than the fragment views, so text shown outside the
     * nav host's fragments is found too.
     */
    private fun MainActivity.snackbarShows(text: String) = window.decorView.tree().any { it is TextView && it.text.toString() == text }

    @Suppress("UNCHECKED_CAST")
    private fun player(id: String) = (server.data("players")["players"] as List<MutableMap<String, Any?>>).first { it["playerId"] == id }

    /** The stand-in's exclusions of player [id]. */
    @Suppress("UNCHECKED_CAST")
    private fun exclusions(id: String) = (player(id)["selfExclusions"] as List<Map<String, Any?>>?).orEmpty()

    /** Player [id] has a self-exclusion that ends in [hours] hours. */
    private fun excluded(id: String, hours: Long) {
        // Replaces any exclusions the player had with one lasting [hours] hours. EndDate is the
        // ISO-8601 form of now plus that span; for example, 72 puts the end three days ahead.
        player(id)["selfExclusions"] = mutableListOf(mutableMapOf("Duration" to hours, "DurationUnit" to "Hours",
            "EndDate" to Instant.now().plus(Duration.ofHours(hours)).toString(), "IsReinstatementRequired" to false,
            "ElroRoID" to 1, "ElroRoTypeID" to 2405))
    }

    private fun MainActivity.confirmOtp(code: String) {
        // Waits for the OTP destination and its confirm label, so the OtpEntryView exists before
        // the code is typed.
        runUntil { at(R.id.panicButtonOtpFragment) && shows("POTVRDIT") }
        typeOtp(code)
        tap("POTVRDIT")
    }

    /**
     * The post-login queue holds the exclusion [notice] back until the player moves to another
     * screen after the check came in: unless it is already shown, the player opens the profile tab.
     * Returns the screen under the notice.
     */
    private fun MainActivity.letThrough(notice: QueueItem, dialog: Int): Int? {
        // ViewModelProvider(this) reads the activity's own ViewModelStore, so this is the same
        // queue instance the activity uses.
        val queue = ViewModelProvider(this)[MainActivityViewModel::class.java].navigationQueue
        runUntil { notice in queue || at(dialog) }
        // Switching the bottom tab is the screen change that releases a queued notice. When the
        // dialog is already open, the tab is left alone.
        if (notice in queue) findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profile_screen
        runUntil { at(dialog) }
        // The destination under the dialog, or null when nothing lies below it on the back stack.
        return nav.previousBackStackEntry?.destination?.id
    }

    /** The notice of a running break, which opens after the login, is closed. */
    private fun MainActivity.closeExclusionNotice() {
        runUntil { at(R.id.panicButtonZalneNiaDialog) && shows("ROZUMÍM") }
        tap("ROZUMÍM")
        // Waiting for the dialog to leave makes the caller's next step start from the screen
        // underneath.
        runUntil { !at(R.id.panicButtonZalneNiaDialog) }
    }

    private fun MainActivity.tapPanicButton() {
        val button = findViewById<ViewGroup>(android.R.id.content).tree().filterIsInstance<Button>().first { it.text == getString(R.string.panic_button) }
        // The button may start hidden, as the first test shows, so its visibility is awaited
        // before the click.
        runUntil { button.visibility == View.VISIBLE }
        button.performClick()
    }

    @Test
    fun withTheRemoteFlagOffTheRedButtonStaysHidden() {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["appconfig"] as MutableMap<String, Any?>)["panicbutton-cta-sazkahry"] = mapOf("isPanicButtonShown" to false)
        logIn(server, "10000001")
        val main = start()
        // Waits for the flag request and then idles, so its response is applied before the button
        // is checked.
        runUntil { server.requests().any { it.path.endsWith("appconfig/panicbutton-cta-sazkahry") } }
        idle()

        val button = main.findViewById<View>(android.R.id.content).tree().filterIsInstance<Button>().first { it.text == main.getString(R.string.panic_button) }
        // Exactly INVISIBLE is expected, not GONE, so the button keeps its place in the layout.
        assertEquals(View.INVISIBLE, button.visibility)
    }

    @Test
    fun theRedButtonOffersAShortBreakConfirmedWithTheSmsCodeThatCountsDownFromServerTime() {
        logIn(server, "10000001")
        val main = start()
        main.tapPanicButton()
        runUntil { main.at(R.id.panicButtonIntroFragment) && main.shows("ZABLOKOVAT") }
        assertTrue(main.shows("Stiskem tlačítka si na 48 hodin zablokujete hraní."))
        main.tap("ZABLOKOVAT")
        main.confirmOtp("123456")
        // The countdown screen with its prolong button is expected once the code is confirmed.
        runUntil { main.at(R.id.panicButtonCountdownFragment) && main.shows("PRODLOUŽIT") }

        assertEquals("Hours", exclusions("10000001").single()["DurationUnit"])
        assertEquals(48, (exclusions("10000001").single()["Duration"] as Number).toInt())
        // A 48-hour break read a moment after it starts shows 1 day, 23 hours and some minutes.
        assertTrue(main.shows("den") && main.shows("23") && main.shows("hodin"))
    }

    @Test
    fun aWrongOrExpiredCodeKeepsTheOtpScreenAndSaysWhy() {
        logIn(server, "10000001")
        val main = start()
        main.tapPanicButton()
        runUntil { main.shows("ZABLOKOVAT") }
        main.tap("ZABLOKOVAT")
        // The test expects 111111 to be refused, so the snackbar gives the reason and the OTP
        // screen stays.
        main.confirmOtp("111111")
        runUntil { main.snackbarShows("Kód není správný.") }
        assertTrue(main.snackbarShows("Kód není správný."))

        // With zero seconds of validity, the code 123456, accepted in other tests, is expected to
        // count as expired.
        server.data("players")["otpValidSeconds"] = 0
        main.confirmOtp("123456")
        runUntil { main.snackbarShows("Platnost kódu vypršela.") }

        assertTrue(main.snackbarShows("Platnost kódu vypršela."))
        assertTrue(main.at(R.id.panicButtonOtpFragment))
        // Neither failed attempt may leave an exclusion on the player.
        assertTrue(exclusions("10000001").isEmpty())
    }

    @Test
    fun aPlayerOnABreakSeesItsRemainingTimeAfterLoginAndProlongsItByAPeriodFromTheCmsOptions() {
        logIn(server, "10000005")
        // Set after logIn and before start, so the check made after login finds a 72-hour break.
        excluded("10000005", 72)
        val main = start()
        // The returned screen is where the player was when the notice opened; closing the notice
        // must return there.
        val screen = main.letThrough(TemporaryExclusion, R.id.panicButtonZalneNiaDialog)
        runUntil { main.shows("ROZUMÍM") }
        // 72 hours less a moment reads 2 days and 23 hours. The plural resource supplies the word
        // form for 2 rather than a fixed string.
        assertTrue(main.shows("2") && main.shows(main.resources.getQuantityString(R.plurals.days, 2)) && main.shows("23") && main.shows("hodin"))
        main.tap("VÍCE INFORMACÍ")
        // The info link leaves the app: it starts an activity for the server's web page instead of
        // navigating inside.
        assertEquals(server.url("/web/zodpovedne-hrani"), shadowOf(main).nextStartedActivity?.dataString)
        main.closeExclusionNotice()
        assertEquals(screen, main.nav.currentDestination?.id)

        main.tapPanicButton()
        runUntil { main.at(R.id.panicButtonCountdownFragment) && main.shows("PRODLOUŽIT") }
        main.tap("PRODLOUŽIT")
        // Waits for the list of periods, then picks the 7-day one and confirms it.
        runUntil { main.shows("7 dní") }
        main.tap("7 dní")
        main.tap("VYLOUČIT")
        main.confirmOtp("555666")
        runUntil { main.at(R.id.panicButtonCountdownFragment) && main.shows("PRODLOUŽIT") }

        val exclusion = exclusions("10000005").single()
        // The prolonged break replaces the running one: a single exclusion of 7 days, with a type
        // id other than the 2405 set by excluded().
        assertEquals(listOf("Days", 7, 2401), listOf(exclusion["DurationUnit"], (exclusion["Duration"] as Number).toInt(), (exclusion["ElroRoTypeID"] as Number).toInt()))
        // Right after it starts, a 7-day break reads 6 whole days.
        assertTrue(main.shows("6") && main.shows("dní"))
    }

    @Test
    fun longerBreaksLeadOnToTheProlongingOptionsAndThenToPermanentExclusion() {
        logIn(server, "10000005")
        excluded("10000005", 40)
        val main = start()
        main.letThrough(TemporaryExclusion, R.id.panicButtonZalneNiaDialog)
        main.closeExclusionNotice()
        main.tapPanicButton()
        runUntil { main.shows("PRODLOUŽIT") }
        main.tap("PRODLOUŽIT")
        runUntil { main.shows("POKRAČOVAT") }
        // The first POKRAČOVAT leads to the screen offering "o 1 rok"; the second leads on to
        // permanent exclusion.
        main.tap("POKRAČOVAT")
        runUntil { main.shows("o 1 rok") }
        main.tap("POKRAČOVAT")
        runUntil { main.at(R.id.panicButtonPermanentExclusionFragment) && main.shows("VYLOUČIT TRVALE") }

        assertTrue(main.shows("Trvalé vyloučení"))
    }

    @Test
    fun permanentExclusionFromItsDeepLinkNeedsTheTermsTickedAndTheCode() {
        logIn(server, "10000001")
        // The deep link opens the permanent-exclusion screen directly at start, with no red button
        // tap.
        val main = start(Intent(Intent.ACTION_VIEW, Uri.parse("sazkahry://permanentexclusion")))
        runUntil { main.at(R.id.panicButtonPermanentExclusionFragment) && main.shows("VYLOUČIT TRVALE") }
        main.tap("VYLOUČIT TRVALE")
        // With the terms not yet ticked, the confirm tap sends no exclusion request.
        assertTrue(server.requests().none { it.path.endsWith("setplayerselfexclusion") })

        main.tap("Rozumím, že je vyloučení trvalé")
        main.tap("VYLOUČIT TRVALE")
        main.confirmOtp("123456")
        runUntil { main.at(R.id.panicButtonPermanentlyExcludedDialog) && main.shows("Jste trvale vyloučen") }

        assertEquals("Permanent", exclusions("10000001").single()["DurationUnit"])
    }

    @Test
    fun aPermanentlyExcludedPlayerIsToldSoAfterLoginAndClosesTheNotice() {
        logIn(server, "10000006")
        val main = start()
        // Player 10000006 is expected to be permanently excluded in the server's data, so this
        // notice comes through the queue instead.
        val screen = main.letThrough(PermanentExclusion, R.id.panicButtonPermanentlyExcludedDialog)
        runUntil { main.shows("Váš účet je trvale vyloučen ze hry.") }
        main.tap("OK")
        runUntil { !main.at(R.id.panicButtonPermanentlyExcludedDialog) }

        assertEquals(screen, main.nav.currentDestination?.id)
    }
}
