package cz.garrimex.hry.splash

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import cz.garrimex.hry.R
import cz.garrimex.hry.main.MainActivity
import cz.garrimex.hry.splash.activity.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val server = StandInServer.start().apply { reset() }

    /** Lets the splash's real-time timer and its calls run until [done] holds or 15 s pass. */
    private fun runUntil(activity: Activity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    private fun currentDestination(activity: AppCompatActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun splashChecksUpdateAndBannerThenOpensTheMainShell() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        runUntil(splash) { next = next ?: shadowOf(splash).nextStartedActivity; next != null }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(server.requests().any { it.path.contains("appconfig/update-sazkahry") })
        assertTrue(server.requests().any { it.path.contains("appconfig/splashscreen") })
    }

    @Test
    fun aFailingUpdateCheckStillOpensTheMainShell() {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["appconfig"] as MutableMap<String, Any?>).remove("update-sazkahry")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        runUntil(splash) { next = next ?: shadowOf(splash).nextStartedActivity; next != null }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aBlockedAddressLeadsToTheBlockedLocationScreenInsteadOfTheShell() {
        @Suppress("UNCHECKED_CAST")
        (server.data("config")["geo"] as MutableMap<String, Any?>)["blockedAddresses"] = mutableListOf<Any?>("127.0.0.1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil(splash) { currentDestination(splash) == R.id.blockedLocationFragment }

        assertEquals(R.id.blockedLocationFragment, currentDestination(splash))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aForcedUpdateLeadsToTheUpdateDialogWithTheForcedMessage() {
        @Suppress("UNCHECKED_CAST")
        val android = ((server.data("config")["appconfig"] as Map<String, Any?>)["update-sazkahry"]
            as Map<String, Any?>)["android"] as MutableMap<String, Any?>
        android["forced_version"] = 4000
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil(splash) { currentDestination(splash) == R.id.updateDialogFragment }

        assertEquals(R.id.updateDialogFragment, currentDestination(splash))
        val dialog = (splash.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        assertEquals(false, dialog.isCancelable)
        val message = dialog.requireDialog().findViewById<android.widget.TextView>(R.id.updateMessage)
        assertEquals("Tato verze aplikace už není podporována.", message.text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
