/*
 * Handles installation broadcasts after the base receiver has processed them. A package-replaced
 * broadcast shows a toast and relaunches the splash activity. Any other intent is read as a
 * package installer status: it either forwards the system confirmation screen to the user or
 * publishes the final status to the injected controller.
 */
package cz.garrimex.hry.splash.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.widget.Toast
import androidx.core.content.IntentCompat
import cz.garrimex.hry.R
import cz.garrimex.hry.splash.activity.SplashActivity
import install.BaseInstallReceiver
import update.InstallationStatusController
import javax.inject.Inject

class InstallReceiver : BaseInstallReceiver() {

    @Inject
    lateinit var installationStatusController: InstallationStatusController

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Toast.makeText(context, R.string.appUpdated, Toast.LENGTH_SHORT).show()
            context.startActivity(
                Intent(context, SplashActivity::class.java).apply {
                    // NEW_TASK is needed because a receiver context has no activity task.
                    // SINGLE_TOP reuses the splash activity if it is already on top.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            )
        } else
            handleInstallStatus(context, intent)
    }

    private fun handleInstallStatus(context: Context, intent: Intent) {
        // A missing status extra also defaults to -1, so it takes the confirmation path. If there
        // is no nested intent either, nothing happens.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
        // -1: the installer waits for the user to confirm
        if (status == -1) {
            IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)?.let {
                context.startActivity(it.apply {
                    flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        } else {
            installationStatusController.publish(status)
        }
    }
}
