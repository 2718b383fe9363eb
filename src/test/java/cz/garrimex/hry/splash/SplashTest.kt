/*
 * Runs SplashActivity end to end against StandInServer, editing the server's config data before
 * each start to steer the update check, the banner, geoblocking and the location check. The local
 * runUntil alternates real sleeps with advancing the paused main looper, so the splash's timer and
 * network replies can both make progress. Results are read from the splash nav host's current
 * destination, the intents the shadows record as started, Compose semantics nodes (through nodes,
 * texts and click), and the server's recorded requests. ShadowPlayServices.present is a shared
 * static flag, so noPlayServices clears it after every test.
 */
package cz.garrimex.hry.splash

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.geolocation.LocationCheckDialogArgs
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.splash.activity.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * JUnit builds a new instance for each test, so each one starts from the server's reset data
     * and an empty request log.
     */
    private val server = StandInServer.start().apply { reset() }

    @After
    fun noPlayServices() {
        // The flag lives in a companion object; without this reset, the test that sets it would
        // change how later tests see Play services.
        ShadowPlayServices.present = false
    }

    /** Lets the splash's real-time timer and its calls run until [done] holds or 15 s pass. */
    private fun runUntil(activity: Activity, done: () -> Boolean) {
        // The deadline is wall-clock time, and it returns silently when reached, leaving the
        // assertions that follow to fail.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round takes at least 100 ms of real time, so there are at most 150 rounds,
            // moving the looper clock up to about 75 s.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /**
     * Returns null when the nav host has no current destination yet.
     */
    private fun currentDestination(activity: AppCompatActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun splashChecksUpdateAndBannerThenOpensTheMainShell() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity consumes the intent it returns, so the lambda keeps the first
        // non-null one in next instead of polling it away.
        var next = shadowOf(splash).nextStartedActivity
        runUntil(splash) { next = next ?: shadowOf(splash).nextStartedActivity; next != null }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The path checks also prove both appconfig calls were made before the shell opened.
        assertTrue(server.requests().any { it.path.contains("appconfig/update-sazkahry") })
        assertTrue(server.requests().any { it.path.contains("appconfig/splashscreen") })
    }

    @Test
    fun aFailingUpdateCheckStillOpensTheMainShell() {
        // Removing the update entry from the config data takes away the answer the update check
        // expects.
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["appconfig"] as MutableMap<String, Any?>).remove("update-sazkahry")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        runUntil(splash) { next = next ?: shadowOf(splash).nextStartedActivity; next != null }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aBannerValidNowShowsOnTheSplashAndATapOpensItsLink() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The banner is the splash's only tappable node (an image without text).
        runUntil(splash) { nodes(splash).any { it.config.contains(SemanticsActions.OnClick) } }
        // single() fails unless exactly one node is clickable; idling the looper afterwards runs
        // the work the tap posted.
        nodes(splash).single { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(server.url("/web/promo"), opened?.dataString)
        // The banner's link is handed to MainActivity as the intent's data rather than opened by
        // the splash.
        assertEquals(MainActivity::class.java.name, opened?.component?.className)

        // The graph holds no web link: the shell opens it outside, in the browser (the first start
        // outside the app; the splash's own timer may have started the shell again meanwhile).
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        // generateSequence keeps draining started intents until none is left; the first with no
        // component is the implicit browser intent, which skips any MainActivity starts.
        val browser = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component == null }
        assertEquals(server.url("/web/promo"), browser?.dataString)
    }

    // The stand-in is slow: it holds every call for 6 s, past the update check's 5 s timeout
    // (the geo check waits, as OkHttp allows 10 s). The retry then gets a prompt answer.
    @Test
    fun anUpdateCheckWithoutAnAnswerInTimeShowsTheTimeoutScreenWhoseRetryChecksAgain() {
        // Counts the update-check requests recorded so far; it is read again after the retry.
        val updates = { server.requests().count { it.path.contains("appconfig/update-sazkahry") } }
        val splash: AppCompatActivity
        // The server's lock is held through both waits: first until the initial update request
        // arrives, then 6 s more, past the check's 5 s timeout.
        synchronized(server) {
            splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            runUntil(splash) { updates() == 1 }
            // If the request arrives at time t, the block ends after about t plus 6 s, and only
            // then can the retry be answered.
            val answerAt = System.currentTimeMillis() + 6_000
            runUntil(splash) { System.currentTimeMillis() > answerAt }
        }
        runUntil(splash) { currentDestination(splash) == R.id.updateTimeoutFragment }
        assertEquals(R.id.updateTimeoutFragment, currentDestination(splash))
        assertTrue(texts(splash).contains(splash.getString(R.string.timeout_title)))

        // click matches the text exactly, so the label is passed uppercased as the button shows
        // it.
        click(splash, splash.getString(R.string.timeout_button).uppercase())
        var next = shadowOf(splash).nextStartedActivity
        runUntil(splash) { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // There must be two update requests: the one that timed out and the retry.
        assertEquals(2, updates())
    }

    @Test
    fun aBlockedAddressLeadsToTheBlockedLocationScreenInsteadOfTheShell() {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["geo"] as MutableMap<String, Any?>)["blockedAddresses"] = mutableListOf<Any?>("127.0.0.1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil(splash) { currentDestination(splash) == R.id.blockedLocationFragment }

        assertEquals(R.id.blockedLocationFragment, currentDestination(splash))
        // Nothing may have been started: the blocked screen replaces the shell.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun checkMyLocationRunsTheCheckWhichEndsUnavailableWithoutPlayServices() {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["geo"] as MutableMap<String, Any?>)["blockedAddresses"] = mutableListOf<Any?>("127.0.0.1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Granting location permissions here is what the dialog's argument records, as checked
        // below.
        shadowOf(splash.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        runUntil(splash) { currentDestination(splash) == R.id.blockedLocationFragment }

        // The first click opens the check's intro, and the second confirms it.
        click(splash, splash.getString(R.string.secondaryLocationAction).uppercase())
        click(splash, splash.getString(R.string.location_check_intro_confirm).uppercase())
        runUntil(splash) { texts(splash).contains(splash.getString(R.string.location_unavailable_title)) }

        // The device holds no location, so the fused client (on its shadow) gives none and the
        // check ends as unavailable before any reverse geocoding.
        assertEquals(R.id.locationCheckDialog, currentDestination(splash))
        // The dialog's arguments are read from the current back-stack entry of the splash's nav
        // controller.
        val entry = (splash.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .navController.currentBackStackEntry!!
        assertTrue(LocationCheckDialogArgs.fromBundle(entry.arguments!!).locationCheckArg.isLocationPermissionGranted)
        assertTrue(texts(splash).contains(splash.getString(R.string.location_unavailable_button)))
        // No reverse-geocoding request may have been made.
        assertTrue(server.requests().none { it.path.contains("rgeocode") })
    }

    /** Puts the device at [latitude], [longitude], runs "check my location" from the blocked-location screen and waits for [title]. */
    private fun checkLocationAt(latitude: Double, longitude: Double, title: Int, beforeCheck: () -> Unit = {}): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["geo"] as MutableMap<String, Any?>)["blockedAddresses"] = mutableListOf<Any?>("127.0.0.1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(splash.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // ShadowLocationManager keeps this as the last GPS location, which the fused provider's
        // shadow then answers with.
        shadowOf(splash.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
        runUntil(splash) { currentDestination(splash) == R.id.blockedLocationFragment }

        click(splash, splash.getString(R.string.secondaryLocationAction).uppercase())
        // beforeCheck runs after the intro opens and before it is confirmed; the geocoder test
        // stops the server at this point.
        beforeCheck()
        click(splash, splash.getString(R.string.location_check_intro_confirm).uppercase())
        runUntil(splash) { texts(splash).contains(splash.getString(title)) }
        assertTrue(texts(splash).contains(splash.getString(title)))
        return splash
    }

    @Test
    fun aPositionInsideTheAllowedAreaChecksValid() {
        checkLocationAt(50.08, 14.43, R.string.location_valid_title)
        // The geocoder request carries longitude first, then latitude, exactly as set by
        // checkLocationAt.
        assertTrue(server.requests().any { it.path.endsWith("/rgeocode") && it.query == "lon=14.43&lat=50.08" })
    }

    @Test
    fun aPositionOutsideTheAllowedAreaChecksInvalid() {
        // Only the expected title differs from the valid case.
        checkLocationAt(48.21, 16.37, R.string.location_invalid_title)
    }

    @Test
    fun anUnreachableGeocoderFailsTheCheck() {
        // Stopping the server just before confirming makes the geocoding call fail.
        checkLocationAt(50.08, 14.43, R.string.location_check_fail_title) { server.stop() }
    }

    /** The Compose nodes on the activity's window and on the dialogs the splash graph shows. */
    private fun nodes(activity: AppCompatActivity): List<SemanticsNode> {
        // ViewRootForTest marks a Compose root; merged semantics put a button's text and its click
        // action on one node, which matches relies on.
        fun find(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Dialog fragments draw in their own windows, so each is searched apart from the
        // activity's decor view.
        val dialogs = (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        // A dialog with no window yet adds no nodes.
        return find(activity.window.decorView) + dialogs.flatMap { dialog -> dialog.dialog?.window?.let { find(it.decorView) }.orEmpty() }
    }

    /**
     * Flattens every node's Text list into plain strings, for the contains checks.
     */
    private fun texts(activity: AppCompatActivity) =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose node showing [text], as a user would. */
    private fun click(activity: AppCompatActivity, text: String) {
        // The test waits for the node first; if it never appears, the error lists the texts on
        // screen and the paths requested so far.
        runUntil(activity) { nodes(activity).any { it.matches(text) } }
        val node = nodes(activity).firstOrNull { it.matches(text) } ?: error("No '$text' among " + texts(activity) + server.requests().map { it.path })
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling runs the work the tap posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The text and the click action must sit on the same merged node.
     */
    private fun SemanticsNode.matches(text: String) =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            config.contains(SemanticsActions.OnClick)

    @Test
    fun aForcedUpdateLeadsToTheUpdateDialogWithTheForcedMessage() {
        // forced_version is written into the live android update entry before the splash starts.
        update()["forced_version"] = 4000
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = updateDialog(splash)

        // A forced update must not be dismissible, must hide skip and must not open the shell.
        assertEquals(false, dialog.isCancelable)
        val message = dialog.requireDialog().findViewById<android.widget.TextView>(R.id.updateMessage)
        assertEquals("Tato verze aplikace už není podporována.", message.text.toString())
        assertEquals(View.GONE, dialog.requireDialog().findViewById<View>(R.id.skipButton).visibility)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aForcedUpdateWithoutTheStoreFlagStillLeadsToTheUpdateDialog() {
        update()["forced_version"] = 4000
        // The key stays in the map with a null value.
        update()["show_soft_dialog_google_play"] = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(false, updateDialog(splash).isCancelable)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aSoftUpdateIsSkippedToTheMainShell() {
        update()["soft_version"] = 4000
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Skip is clicked, and idling lets the splash start the shell.
        updateDialog(splash).requireDialog().findViewById<View>(R.id.skipButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    // Without Play services the update's link is the APK's download link: the first tap downloads
    // it, the second installs it.
    @Test
    fun downloadFetchesTheApkAndInstallsItThroughAPackageInstallerSession() {
        update()["soft_version"] = 4000
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val button = updateDialog(splash).requireDialog().findViewById<android.widget.Button>(R.id.updateButton)
        assertEquals(splash.getString(R.string.updateDownload), button.text.toString())
        // The first click downloads; the test waits until the button shows the install label
        // before clicking again.
        button.performClick()
        runUntil(splash) { button.isShown && button.text == splash.getString(R.string.updateInstall) }
        button.performClick()
        val installer = splash.packageManager.packageInstaller
        // The install click opens a PackageInstaller session, which the test waits for.
        runUntil(splash) { installer.allSessions.isNotEmpty() }

        assertTrue(server.requests().any { it.path == "/web/hry.apk" })
        val apk = java.io.File(splash.getExternalFilesDir(null), "garrimex-hry.apk")
        // The downloaded file must be a ZIP containing AndroidManifest.xml.
        assertTrue(java.util.zip.ZipFile(apk).use { it.getEntry("AndroidManifest.xml") != null })
        // Exactly one install session may exist.
        assertEquals(1, installer.allSessions.size)
    }

    // With Play services the update's link is the store's, which "update" opens.
    @Test
    fun withPlayServicesUpdateOpensTheStoreLink() {
        // GoogleApiAvailability now reports SUCCESS, so the dialog offers the store link.
        ShadowPlayServices.present = true
        update()["soft_version"] = 4000
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val button = updateDialog(splash).requireDialog().findViewById<android.widget.Button>(R.id.updateButton)
        assertEquals(splash.getString(R.string.updateButtonDefault), button.text.toString())
        button.performClick()

        // This start is read from the application's shadow, not the activity's.
        val opened = shadowOf(splash.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(update()["download_googleplay"], opened?.dataString)
    }

    /**
     * Walks config.appconfig["update-sazkahry"].android and returns the live map, so writes steer
     * the next splash; a different shape fails the casts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun update() = ((server.data("config")["appconfig"] as Map<String, Any?>)["update-sazkahry"]
        as Map<String, Any?>)["android"] as MutableMap<String, Any?>

    /** The update dialog the splash routes to. */
    private fun updateDialog(splash: AppCompatActivity): androidx.fragment.app.DialogFragment {
        // The helper waits for the update destination, asserts it, and then requires exactly one
        // dialog fragment in the nav host.
        runUntil(splash) { currentDestination(splash) == R.id.updateDialogFragment }
        assertEquals(R.id.updateDialogFragment, currentDestination(splash))
        return (splash.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
    }
}
