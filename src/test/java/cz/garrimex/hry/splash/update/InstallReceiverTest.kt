/*
 * Runs InstallReceiver under Robolectric with hand-built intents and checks what it starts and
 * what it emits. A package-replaced broadcast must start SplashActivity and show the appUpdated
 * toast. A pending-user-action status must start the confirmation intent that arrives in
 * EXTRA_INTENT. Of a success status and a storage-failure status, only the failure may reach
 * installationStatusController.statusStream.
 */
package cz.garrimex.hry.splash.update

import android.content.Intent
import android.content.pm.PackageInstaller
import cz.garrimex.hry.R
import cz.garrimex.hry.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InstallReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val receiver = InstallReceiver()

    @Test
    fun anUpdatedAppRelaunchesTheSplash() {
        receiver.onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))

        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(app.getString(R.string.appUpdated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pendingConfirmationStartsTheInstallerAndOnlyFailuresReachTheUpdateDialog() {
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        receiver.onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, confirm))
        assertEquals(confirm.action, shadowOf(app).nextStartedActivity.action)

        // The subscription is taken only after the confirmation step. assertValues then requires
        // the stream to hold exactly the storage failure, so STATUS_SUCCESS must produce no value.
        val statuses = receiver.installationStatusController.statusStream.test()
        receiver.onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        receiver.onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE))

        statuses.assertValues(PackageInstaller.STATUS_FAILURE_STORAGE)
    }
}
