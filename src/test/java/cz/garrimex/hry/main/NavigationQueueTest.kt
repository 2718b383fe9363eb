package cz.garrimex.hry.main

import cz.garrimex.hry.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NavigationQueueTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun afterLoginTheExclusionShowsFirstAndTheNextPopUpWaitsForTheNextScreen() {
        logIn(server, "10000006")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { main.navController.currentDestination?.id == R.id.panicButtonPermanentlyExcludedDialog }
        val noLimits = main.getString(R.string.snackbar_no_play_limits)

        assertEquals(R.id.panicButtonPermanentlyExcludedDialog, main.navController.currentDestination?.id)
        assertFalse(noLimits in main.shownTexts())

        main.navController.popBackStack()
        runUntil { noLimits in main.shownTexts() }
        assertTrue(noLimits in main.shownTexts())
    }
}
