package cz.garrimex.hry.main

import app.navigation.queue.ChangeGamingLimits
import app.navigation.queue.PermanentExclusion
import android.view.View
import cz.garrimex.hry.R
import cz.garrimex.hry.information.startMainShell
import cz.garrimex.hry.notificationsonboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NavigationQueueTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun afterLoginTheExclusionShowsFirstAndTheLimitsMessageOnTheNextScreenChange() {
        logIn(server, "10000006")
        consentPromptShownNow()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { PermanentExclusion in main.model.navigationQueue && ChangeGamingLimits in main.model.navigationQueue }

        // The limits message is queued first, but the exclusion goes ahead of it.
        main.moveAround { main.destination() == R.id.panicButtonPermanentlyExcludedDialog }
        runUntil { main.snackbarText() != null }
        assertEquals(R.id.panicButtonPermanentlyExcludedDialog, main.destination())
        assertEquals(main.getString(R.string.snackbar_no_play_limits), main.snackbarText())
    }

    @Test
    fun theLimitsMessageActionOpensTheLimitsWidget() {
        logIn(server, "10000001")
        OnboardingPreferences(RuntimeEnvironment.getApplication()).notShowOnboarding(false)
        val main = startMainShell(server)
        runUntil { ChangeGamingLimits in main.model.navigationQueue }
        // a loaded machine can take more than one round of screen changes
        repeat(3) { if (main.snackbarText() == null) main.moveAround { main.snackbarText() != null } }
        assertEquals(main.getString(R.string.snackbar_no_play_limits), main.snackbarText())

        main.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        runUntil { main.destination() == R.id.widgetRedirectionFragment }
        assertEquals("rglimits", main.navController.currentBackStackEntry!!.arguments!!.getString("widget"))
    }
}
