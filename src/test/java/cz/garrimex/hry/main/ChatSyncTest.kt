/*
 * Checks that a chat session, once opened, keeps fetching its activities after the chat screen is
 * left while the activity stays in the foreground. The test opens the chat, waits for the session
 * POST, goes back home and then expects at least two more activity GETs.
 */
package cz.garrimex.hry.main

import cz.garrimex.hry.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChatSyncTest {

    private val server = StandInServer.start().apply { reset() }

    private fun syncs() = server.requests().count { it.method == "GET" && it.path.matches(Regex("/chat/sessions/\\d+/activities")) }

    @Test
    fun anOpenedChatKeepsSyncingInTheBackgroundWhileTheAppIsInTheForeground() {
        logIn(server, "10000001")
        consentPromptShownNow()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.chatDestinationId)
        runUntil { server.requests().any { it.method == "POST" && it.path == "/chat/sessions" } }
        main.navController.popBackStack()
        runUntil { main.navController.currentDestination?.id == R.id.homeDestinationId }

        // The count is taken once home is reached, so only syncs made after the chat closed count;
        // requiring two shows the sync repeats and is not one late request.
        val afterClosing = syncs()
        runUntil { syncs() >= afterClosing + 2 }
        assertTrue(syncs() >= afterClosing + 2)
    }
}
