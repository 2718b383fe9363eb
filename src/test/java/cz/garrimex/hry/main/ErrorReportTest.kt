/*
 * Checks that a failing lobby call leads to the error report dialog and that its send button
 * uploads the logged calls. Removing the games list from the server's data makes the lobby request
 * fail; the test waits for the dialog destination, takes the topmost report fragment from the nav
 * host, clicks the button whose text is reportsSend and inspects the upload's body.
 */
package cz.garrimex.hry.main

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import cz.garrimex.hry.R
import cz.garrimex.hry.information.report.dialog.ErrorReportDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ErrorReportTest {

    private val server = StandInServer.start().apply { reset() }

    /**
     * Walks the view tree depth first and collects every Button, so the send button is found by
     * its text wherever the dialog layout puts it.
     */
    private fun buttons(v: View): List<Button> = when (v) {
        is Button -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFailingLobbyCallOffersToSendTheLoggedCalls() {
        server.data("games").remove("games")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { main.navController.currentDestination?.id == R.id.errorReportDialog }
        idle()
        // each failing lobby call offers the report; the last offer is on top

        val dialog = (main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ErrorReportDialogFragment>().last()
        // single fails if no button, or more than one, carries the send text.
        buttons(dialog.requireDialog().window!!.decorView).single { it.text == main.getString(R.string.reportsSend) }.performClick()
        runUntil { server.requests().any { it.method == "POST" && it.path == "/apilogs/logs/hry" } }

        val upload = server.requests().single { it.method == "POST" && it.path == "/apilogs/logs/hry" }
        // The body is the assertion message, so a failure shows what was uploaded; the failed
        // games/all call must be among the logged calls.
        assertTrue(upload.body, upload.body.contains("games/all"))
    }
}
