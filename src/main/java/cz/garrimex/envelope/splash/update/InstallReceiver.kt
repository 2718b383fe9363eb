/*
 * Handles both the app's own package-replaced broadcast and package-installer status broadcasts.
 * After a replacement it shows a toast and relaunches the splash activity. Otherwise it reads the
 * installer status and, when the user must act, opens the system confirmation screen. Every other
 * status goes to the injected StatusHandler.
 */
package cz.garrimex.envelope.splash.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.widget.Toast
import androidx.core.content.IntentCompat
import cz.garrimex.envelope.splash.activity.SplashActivity
import installer.StatusHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resources.R

class InstallReceiver : BroadcastReceiver(), KoinComponent {

    private val statusHandler by inject<StatusHandler>()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Toast.makeText(context, R.string.update_installed, Toast.LENGTH_SHORT).show()
            // A receiver has no task of its own, so NEW_TASK is needed to start an activity, and
            // SINGLE_TOP reuses a splash instance already at the top.
            context.startActivity(Intent(context, SplashActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            handleStatus(context, intent)
        }

    }

    private fun handleStatus(context: Context, intent: Intent) {
        // A missing status is treated as a failure
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            val confirmationIntent = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)
            // When the confirmation intent is absent nothing is launched, and the status is not
            // forwarded either.
            if (confirmationIntent != null) {
                // The grant flags are stripped so the launched intent cannot pass URI permissions
                // on from this app.
                confirmationIntent.removeFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                )
                context.startActivity(confirmationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            statusHandler.onStatus(status)
        }
    }
}
