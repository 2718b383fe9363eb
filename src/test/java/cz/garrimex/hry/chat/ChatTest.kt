/*
 * Opens the chat from the main shell's floating button, sends a message and waits for the bot's
 * reply from StandInServer. runUntil drives the app until its condition holds, so each step starts
 * only once the screen has reached the state the previous step waited for.
 */
package cz.garrimex.hry.chat

import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import cz.garrimex.hry.R
import cz.garrimex.hry.information.screen
import cz.garrimex.hry.information.startMainShell
import cz.garrimex.hry.information.withText
import cz.garrimex.hry.information.nav
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun theChatFabOpensTheChatWhereAMessageGetsTheBotsReply() {
        val activity = startMainShell(server)
        activity.chatFab.performClick()
        // The chat is a dialog fragment, and its views live in the dialog's window rather than the
        // activity's, so the dialog must be showing before they are looked up.
        runUntil { (activity.screen as? DialogFragment)?.dialog?.isShowing == true }
        assertEquals(R.id.chatDestinationId, activity.nav.currentDestination?.id)
        val chat = (activity.screen as DialogFragment).dialog!!.window!!.decorView
        // The greeting shows that the chat session opened before anything is typed.
        runUntil { chat.withText("Dobrý den, jsem Hrobot. S čím vám mohu pomoci?") != null }

        chat.findViewById<TextInputLayout>(R.id.message_input_layout).editText!!.setText("Jak udělám vklad?")
        chat.findViewById<android.view.View>(R.id.sendFab).performClick()
        runUntil { chat.withText("Vklad provedete v sekci Můj účet → Vklad.") != null }

        // The player's own message also stays in the conversation, not only the reply.
        assertNotNull(chat.withText("Jak udělám vklad?"))
        assertNotNull(chat.withText("Vklad provedete v sekci Můj účet → Vklad."))
    }
}
