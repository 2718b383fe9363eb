/*
 * Follows the reports screen through sending and clearing logs. From an empty history it opens the
 * send dialog, sends once the button is enabled, and expects a POST under apilogs/logs containing
 * manual_send and a report ID 1. Closing the dialog must list ID 1 on the screen, and clearing
 * must bring back the empty notice alone.
 */
package cz.garrimex.hry.information

import androidx.fragment.app.DialogFragment
import cz.garrimex.hry.R
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun sendingTheLogsListsTheReportAndClearingEmptiesTheHistory() {
        val activity = startMainShell(server)
        val reports = activity.open(R.id.reportsDestination)
        // Starts from an empty history.
        runUntil { reports.texts().contains("No reports sent yet") }

        reports.tap("SEND LOGS")
        runUntil { (activity.screen as? DialogFragment)?.dialog?.isShowing == true }
        val dialog = (activity.screen as DialogFragment).dialog!!.window!!.decorView
        // The send button is polled until enabled, since it may start disabled.
        runUntil { dialog.withText("Send logs")!!.isEnabled }
        dialog.withText("Send logs")!!.performClick()
        // The dialog writes "ID: 1", while the list shows "ID 1".
        runUntil { dialog.withText("ID: 1") != null }

        assertTrue(server.requests().any { it.method == "POST" && it.path.startsWith("/apilogs/logs/") && it.body.contains("manual_send") })
        dialog.withText("Close")!!.performClick()
        // Waits both for the dialog to leave and for the list to refresh.
        runUntil { activity.nav.currentDestination?.id == R.id.reportsDestination && reports.texts().contains("ID 1") }
        assertTrue(reports.texts().contains("ID 1"))

        reports.tap("CLEAR HISTORY")
        runUntil { reports.texts().contains("No reports sent yet") }
        // Keeps only the notice and report rows, so any leftover report makes the list differ.
        assertEquals(listOf("No reports sent yet"), reports.texts().filter { it.startsWith("No reports") || it.startsWith("ID ") })
    }
}
