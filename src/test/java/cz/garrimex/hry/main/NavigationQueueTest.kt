package cz.garrimex.hry.main

import android.content.pm.PackageInfo
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NavigationQueueTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun afterLoginTheNoticesShowOneAfterAnotherEachUntilClosed() {
        val main = startMain()
        main.logInOnTheLoginScreen("martin.horak@example.cz", "Heslo321")
        // The exclusion goes ahead of the restrictions when its server check has answered by the time the app
        // leaves the login screen; either way each notice stays until closed, and the limits message waits.
        val notices = listOf(R.id.panicButtonPermanentlyExcludedDialog, R.id.restrictedUserDialog)
        val shown = mutableListOf<Int>()
        repeat(2) {
            runUntil { main.destination() in notices - shown && main.screen?.view != null }
            val notice = main.destination()!!
            runUntil(3_000) { main.destination() != notice }
            assertEquals(notice, main.destination())
            assertNull(main.snackbarText())
            if (notice == R.id.restrictedUserDialog) {
                main.screen!!.view!!.withText(main.getString(R.string.restrictionBack))!!.performClick()
            } else {
                runUntil { "OK" in main.screen!!.texts() }
                main.screen!!.tap("OK")
            }
            shown += notice
        }
        runUntilSeen { main.snackbarText() != null }
        assertEquals(main.getString(R.string.snackbar_no_play_limits), main.snackbarText())
    }

    @Test
    fun theLimitsMessageActionOpensTheLimitsWidgetWhichStaysUntilLeft() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo())
        val main = startMain()
        main.logInOnTheLoginScreen("jan.novak@example.cz", "Heslo123")
        val closed = main.closeWhatComesBefore { main.snackbarText() != null }
        assertEquals(main.getString(R.string.snackbar_no_play_limits), main.snackbarText())
        val underTheMessage = main.destination()

        main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        runUntil { main.destination() == R.id.widgetFragment }
        assertEquals("rglimits", main.navController.currentBackStackEntry!!.arguments!!.getString("widget"))
        runUntil(3_000) { main.destination() != R.id.widgetFragment }
        assertEquals(R.id.widgetFragment, main.destination())
        main.onBackPressedDispatcher.onBackPressed()
        // The bonus pop-up, unless it came and was closed before the message, waits until the player leaves the widget.
        val next = if (R.id.startScreen in closed) underTheMessage else R.id.startScreen
        runUntil { main.destination() == next }
        assertEquals(next, main.destination())
    }

    /**
     * Closes, as a player does, the bonus pop-up and the PIN offer that show before [done] holds, and returns the
     * destinations it closed. The queue hands out its head as the screen changes, so a screen is closed once an
     * entry waits in the queue.
     */
    private fun MainActivity.closeWhatComesBefore(done: () -> Boolean): Set<Int> {
        val pinLater = getString(R.string.onboarding_login_secondary_button).uppercase()
        fun close(): (() -> Unit)? {
            val shown = screen?.takeIf { it.view != null && model.navigationQueue.isNotEmpty() } ?: return null
            return when (destination()) {
                R.id.startScreen -> shown.requireView().withText("Teď ne")?.takeIf { it.isShown }
                    ?.let { button -> { button.performClick() } }
                R.id.onboardingScreenFragment -> if (pinLater in shown.texts()) { { shown.tap(pinLater) } } else null
                else -> null
            }
        }
        val closed = mutableSetOf<Int>()
        while (!done()) {
            // The message is looked for after each task, a screen to close once the looper has settled.
            runUntilSeen { done() || shadowOf(Looper.getMainLooper()).isIdle && close() != null }
            val closing = destination()
            if (done() || closing in closed) break
            close()?.invoke() ?: break
            closed += closing!!
        }
        return closed
    }
}
