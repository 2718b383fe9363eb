/*
 * Checks the two kinds of info message polled from the server's cms data: the soft message, shown
 * in a sheet until confirmed and not queued again afterwards, and the overlay, shown as the hard
 * info destination for as long as polls return it. Both tests edit the infoMessages map before
 * starting MainActivity, go through pause, stop, start and resume to make the app poll again, and
 * read Compose semantics to check the text.
 */
package cz.garrimex.hry.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import app.navigation.queue.SoftInfo
import cz.garrimex.hry.R
import cz.garrimex.hry.info.soft.SoftInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class InfoMessagesTest {

    private val server = StandInServer.start().apply { reset() }

    private fun polled() = server.requests().count { it.path.endsWith("/info-messages") }

    @Test
    fun theSoftMessageSheetIsShownUntilTheUserConfirmsIt() {
        @Suppress("UNCHECKED_CAST")
        (server.data("cms")["infoMessages"] as MutableMap<String, Any?>)["inAppMessage"] =
            mutableMapOf<String, Any?>("id" to "soft-1", "text" to "Plánovaná údržba")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        runUntil { polled() >= 1 }
        // The soft message waits in the navigation queue and is handed out on a screen change, so
        // the test moves between screens until the sheet shows.
        main.moveAround { main.destination() == R.id.dialog_soft_info }
        assertEquals(R.id.dialog_soft_info, main.destination())
        idle()

        val sheet = (main.supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<SoftInfoFragment>().single()
        val view = sheet.requireDialog().window!!.decorView
        assertTrue(composeTexts(view).any { it.startsWith("Plánovaná údržba") })
        // Invokes the OnClick action of the first clickable Compose node in the sheet, which
        // confirms the message.
        composeNodes(view).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        runUntil { main.destination() != R.id.dialog_soft_info }
        assertNotEquals(R.id.dialog_soft_info, main.destination())

        // Going to the background and back makes the app poll again; the second poll still returns
        // soft-1.
        controller.pause().stop().start().resume()
        runUntil { polled() >= 2 }
        // The sleep and idle give the second poll's answer time to be handled before checking that
        // no SoftInfo was queued again.
        Thread.sleep(500)
        idle()
        assertTrue(main.model.navigationQueue.none { it is SoftInfo })
    }

    @Test
    fun theOverlayCoversTheAppUntilAPollNoLongerBringsIt() {
        @Suppress("UNCHECKED_CAST")
        val messages = server.data("cms")["infoMessages"] as MutableMap<String, Any?>
        messages["overlay"] = mutableMapOf<String, Any?>("text" to "Probíhá <b>odstávka</b>")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        runUntil { main.destination() == R.id.dialog_hard_info }
        idle()
        // The overlay text holds b markup, yet the assertion expects the plain rendered text
        // without it.
        assertTrue(composeTexts(main.window.decorView).contains("Probíhá odstávka"))

        // With the overlay removed from the data, the poll after resume must close the hard info
        // and return to home.
        messages["overlay"] = null
        controller.pause().stop().start().resume()
        runUntil { main.destination() != R.id.dialog_hard_info }
        assertEquals(R.id.homeDestinationId, main.destination())
    }
}
