/*
 * Checks that an update check leaves the home screen in place when only the soft version is
 * raised. After the forced version is raised as well, the next return to the foreground must open
 * the update dialog. The test edits the server's config map in place between the two checks.
 */
package cz.garrimex.hry.main

import cz.garrimex.hry.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    private val server = StandInServer.start().apply { reset() }

    private fun checks() = server.requests().count { it.path.contains("appconfig/update-sazkahry") }

    @Test
    fun onEachReturnToTheForegroundOnlyARequiredUpdateOpensTheUpdateDialog() {
        @Suppress("UNCHECKED_CAST")
        val android = ((server.data("config")["appconfig"] as Map<String, Any?>)["update-sazkahry"]
            as Map<String, Any?>)["android"] as MutableMap<String, Any?>
        android["soft_version"] = 4000
        consentPromptShownNow()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        runUntil { checks() >= 1 }
        // The pause and idle give the first check's result time to take effect, so the home
        // assertion shows that a soft version alone does not navigate.
        Thread.sleep(500)
        idle()
        assertEquals(R.id.homeDestinationId, main.destination())

        android["forced_version"] = 4000
        // Stopping and restarting the activity is the return to the foreground that must bring the
        // second check.
        controller.pause().stop().start().resume()
        runUntil { main.destination() == R.id.updateDialogFragment }
        assertEquals(R.id.updateDialogFragment, main.destination())
    }
}
