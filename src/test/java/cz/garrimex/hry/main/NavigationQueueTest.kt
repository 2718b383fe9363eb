package cz.garrimex.hry.main

import app.navigation.queue.ChangeGamingLimits
import app.navigation.queue.PermanentExclusion
import cz.garrimex.hry.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
