/*
 * Checks that the contact-support dialog hands off to a mail app. The test starts the main shell
 * and registers a mail activity for SENDTO with the mailto scheme. It then opens the dialog, taps
 * its "Write an e-mail" button and waits for navigation to leave the dialog. The started intent
 * must be an empty mailto with a single BCC address and body text carrying the app version.
 */
package cz.garrimex.hry.information

import android.content.Intent
import androidx.fragment.app.DialogFragment
import cz.garrimex.hry.R
import cz.garrimex.hry.main.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {

    private val server = StandInServer.start().apply { reset() }

    @Test
    fun writingToSupportOpensTheMailAppWithTheDeviceDetails() {
        val activity = startMainShell(server)
        // Lets Robolectric's package manager resolve a SENDTO mailto intent to an activity.
        activity.installAppFor(Intent.ACTION_SENDTO, "mailto")
        activity.nav.navigate(R.id.contactSupportDialog)
        // The dialog's content lives in its own window, so the test waits for that window to show
        // and then searches its decor view.
        runUntil { (activity.screen as? DialogFragment)?.dialog?.isShowing == true }

        (activity.screen as DialogFragment).dialog!!.window!!.decorView.withText("Write an e-mail")!!.performClick()
        // Leaving the dialog destination marks the tap as handled before the intent is read.
        runUntil { activity.nav.currentDestination?.id != R.id.contactSupportDialog }

        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        // single() also fails if the BCC holds more than one address.
        assertEquals("kopie@127.0.0.1", mail.getStringArrayExtra(Intent.EXTRA_BCC)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("1.1.42.51_WEB"))
    }
}
