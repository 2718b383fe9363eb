package cz.garrimex.hry.main

import app.navigation.queue.ChangeGamingLimits
import app.navigation.queue.PermanentExclusion
import cz.garrimex.hry.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NavigationQueueTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun afterLoginTheExclusionComesFirstAndWaitsForAScreenWhereItMayShow() {
        logIn(server, "10000006")
        val shell = Robolectric.buildActivity(MainShell::class.java).setup().get()
        val viewModel = shell.viewModel
        runUntil { viewModel.navigationQueue.containsAll(listOf(PermanentExclusion, ChangeGamingLimits)) }

        viewModel.onDestinationChanged(R.id.startScreen)
        shell.idle()
        assertNull(viewModel.permanentExclusionEvents.value)

        viewModel.onDestinationChanged(R.id.main)
        shell.idle()
        assertNotNull(viewModel.permanentExclusionEvents.value)
        assertNull(viewModel.gamingLimitsEvents.value)

        viewModel.onDestinationChanged(R.id.main)
        shell.idle()
        assertNotNull(viewModel.gamingLimitsEvents.value)
    }
}
