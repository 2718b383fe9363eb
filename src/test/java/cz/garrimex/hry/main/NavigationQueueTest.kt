package cz.garrimex.hry.main

import app.navigation.queue.PermanentExclusion
import android.content.pm.PackageInfo
import android.view.View
import cz.garrimex.hry.R
import cz.garrimex.hry.information.screen
import cz.garrimex.hry.information.tap
import cz.garrimex.hry.information.texts
import cz.garrimex.hry.information.withText
import cz.garrimex.hry.promo.logInOnTheLoginScreen
import cz.garrimex.hry.promo.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NavigationQueueTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun afterLoginTheNoticesShowOneAfterAnotherEachUntilClosed() {
        val main = startMain()
        main.logInOnTheLoginScreen("martin.horak@example.cz", "Heslo321")
        // The exclusion check answers before the app moves on from the login screen.
        val checked = System.currentTimeMillis() + 60_000
        while (PermanentExclusion !in main.model.navigationQueue && System.currentTimeMillis() < checked) Thread.sleep(100)

        // The exclusion goes first; the restrictions and the limits message wait while it shows.
        runUntil { main.destination() == R.id.panicButtonPermanentlyExcludedDialog && "OK" in main.screen!!.texts() }
        runUntil(3_000) { main.destination() != R.id.panicButtonPermanentlyExcludedDialog }
        assertEquals(R.id.panicButtonPermanentlyExcludedDialog, main.destination())
        main.screen!!.tap("OK")

        runUntil { main.destination() == R.id.restrictedUserDialog && main.screen?.view != null }
        runUntil(3_000) { main.destination() != R.id.restrictedUserDialog }
        assertEquals(R.id.restrictedUserDialog, main.destination())
        assertNull(main.snackbarText())
        main.screen!!.view!!.withText(main.getString(R.string.restrictionBack))!!.performClick()
        runUntil { main.snackbarText() != null }
        assertEquals(main.getString(R.string.snackbar_no_play_limits), main.snackbarText())
    }

    @Test
    fun theLimitsMessageActionOpensTheLimitsWidgetWhichStaysUntilLeft() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo())
        val main = startMain()
        main.logInOnTheLoginScreen("jan.novak@example.cz", "Heslo123")
        runUntil { main.snackbarText() != null }
        assertEquals(main.getString(R.string.snackbar_no_play_limits), main.snackbarText())

        main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        runUntil { main.destination() == R.id.widgetFragment }
        assertEquals("rglimits", main.navController.currentBackStackEntry!!.arguments!!.getString("widget"))
        // The bonus pop-up waits until the player leaves the widget.
        runUntil(3_000) { main.destination() != R.id.widgetFragment }
        assertEquals(R.id.widgetFragment, main.destination())
        main.onBackPressedDispatcher.onBackPressed()
        runUntil { main.destination() == R.id.startScreen }
        assertEquals(R.id.startScreen, main.destination())
    }
}
