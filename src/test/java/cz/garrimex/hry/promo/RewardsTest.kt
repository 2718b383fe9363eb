package cz.garrimex.hry.promo

import android.net.Uri
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import cz.garrimex.hry.R
import cz.garrimex.hry.main.logIn
import cz.garrimex.hry.main.runUntil
import cz.garrimex.hry.seldarel.RewardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theTournamentsLinkShowsTheRunningTournamentAndItsLeaderboardOpens() {
        logIn(server, "10000001")
        val activity = startMain()
        activity.navController.navigate(Uri.parse("sazkahry://home/bonuses?type=contests"))
        fun texts() = (activity.shown() as? RewardsFragment)?.view?.all<TextView>()?.map { it.text.toString() }.orEmpty()
        runUntil { "Týdenní turnaj" in texts() }
        assertEquals(R.id.search_list_screen, activity.navController.currentDestination?.id)

        activity.shown()!!.view!!.all<MaterialButton>().first { it.text == activity.getString(R.string.secondButtonCollapsed) }.performClick()
        runUntil { "Karel P." in texts() }
        val board = texts().filter { it in listOf("Karel P.", "Eva D.", "Jan N.", "Jana M.") }
        assertEquals(listOf("Karel P.", "Eva D.", "Jan N.", "Jana M."), board)
        assertTrue(server.requests().any { it.path.endsWith("/tournaments/") || it.path.endsWith("/tournaments") })
    }
}
