/*
 * Checks how the main activity asks for the notification permission and answers the player's
 * choice. The answer helper plays the system's part: it takes the pending permission request, sets
 * the grant state and rationale flag, and returns the result intent to the activity; dialogTitled
 * then finds the alert the activity shows in reply. One test comes through the onboarding, refuses
 * once with rationale, accepts the second request and expects the granted dialog; the other
 * refuses without rationale and expects the app's settings page to open.
 */
package cz.garrimex.hry.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.navigation.queue.ShowNotificationsOnboarding
import cz.garrimex.hry.R
import cz.garrimex.hry.information.nav
import cz.garrimex.hry.information.screen
import cz.garrimex.hry.information.startMainShell
import cz.garrimex.hry.information.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/** The notification permission (Android 13+) that the main shell asks for when the onboarding turns notifications on. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {

    private val server = StandInServer.start().apply { reset() }

    /** The player answers the system's request; Android shows the rationale next time only after a first refusal. */
    private fun MainActivity.answer(granted: Boolean, rationale: Boolean) {
        // Drains every started-for-result intent and keeps the last permission request among them;
        // last fails if there is none.
        val request = generateSequence { shadowOf(this).nextStartedActivityForResult }
            .last { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }.intent
        // The request must ask for POST_NOTIFICATIONS and nothing else.
        assertEquals(POST_NOTIFICATIONS, shadowOf(this).lastRequestedPermission.requestedPermissions.single())
        // The grant state and rationale flag are set before the result arrives, so the activity
        // sees them when it handles the result.
        if (granted) shadowOf(application).grantPermissions(POST_NOTIFICATIONS) else shadowOf(application).denyPermissions(POST_NOTIFICATIONS)
        shadowOf(packageManager).setShouldShowRequestPermissionRationale(POST_NOTIFICATIONS, rationale)
        // The result intent carries the permission names and grant results under the platform's
        // permission request result extras.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(POST_NOTIFICATIONS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
        idle()
    }

    /**
     * Returns the latest dialog only while it is a showing AlertDialog with the title text
     * somewhere in its views, and null otherwise.
     */
    private fun MainActivity.dialogTitled(title: Int): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.withText(getString(title)) != null }

    @Test
    fun theOnboardingAsksAgainAfterARefusalAndConfirmsTheGrant() {
        logIn(server, "10000001")
        val activity = startMainShell(server)
        // The onboarding entry must wait in the queue before the screen change that hands it out.
        runUntil { ShowNotificationsOnboarding in activity.model.navigationQueue }
        // Moving to settings is the screen change that hands out the onboarding entry.
        activity.nav.navigate(R.id.settingsDestination)
        runUntil { activity.nav.currentDestination?.id == R.id.notificationsOnboardingDestination && activity.screen?.view != null }
        activity.screen!!.view!!.withText("Turn notifications on")!!.performClick()
        runUntil { shadowOf(activity).lastRequestedPermission != null }

        // Kept to show below that the first-refusal dialog's positive button starts a new request
        // rather than leaving the old one.
        val first = shadowOf(activity).lastRequestedPermission
        // A refusal with rationale true is a first refusal, answered with the first-refusal
        // dialog.
        activity.answer(granted = false, rationale = true)
        activity.dialogTitled(R.string.permission_dialog_first_title)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(shadowOf(activity).lastRequestedPermission !== first)
        activity.answer(granted = true, rationale = false)

        assertNotNull(activity.dialogTitled(R.string.permissions_granted_dialog_title))
    }

    @Test
    fun aPermanentRefusalOffersTheAppSettings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What the onboarding screen sends the shell when the player turns notifications on.
        activity.supportFragmentManager.setFragmentResult("REQUEST_PUSH_NOTIFICATION_PERMISSIONS", Bundle())
        idle()
        // A refusal with no rationale counts as permanent, so the third dialog, leading to the app
        // settings, is shown.
        activity.answer(granted = false, rationale = false)

        activity.dialogTitled(R.string.permission_dialog_third_title)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Skips permission request intents to reach the settings intent; first fails if none
        // follows.
        val settings = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package URI names this app, so the settings page is its own details screen.
        assertEquals("package:cz.garrimex.hry", settings.dataString)
    }
}
