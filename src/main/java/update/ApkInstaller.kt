/*
 * Installs a downloaded APK, either through a PackageInstaller session or by handing it to the
 * system viewer. A path is first turned into a FileProvider content Uri on API 24 and later, or a
 * plain file Uri below that. install streams that Uri into a session through
 * subscribeOnIoCompletable and commits it with a broadcast PendingIntent aimed at InstallReceiver.
 * openApk instead starts an ACTION_VIEW activity. A missing Uri or a failed install shows a short
 * toast.
 */
package update

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import core.extensions.subscribeOnIoCompletable
import cz.garrimex.hry.R
import cz.garrimex.hry.splash.update.InstallReceiver
import io.reactivex.rxjava3.core.Completable
import java.io.File

class ApkInstaller(private val context: Context) {

    private val packageInstaller = context.packageManager.packageInstaller
    private val contentResolver: ContentResolver = context.contentResolver

    private fun String.toApkUri(): Uri? {
        val file = File(this)
        // From API 24, file Uris cannot be shared with other apps, so a content Uri is used; it is
        // null when FileProvider rejects the file.
        return if (Build.VERSION.SDK_INT >= 24) {
            context.getFileProviderUri(file)
        } else Uri.fromFile(file)
    }

    private fun showInstallError() {
        Toast.makeText(context, R.string.installFailedMessage, Toast.LENGTH_SHORT).show()
    }

    private fun installFromUri(apkUri: Uri) {
        val completable = Completable.create { emitter ->
            contentResolver.openInputStream(apkUri)?.use { input ->
                val size = DocumentFile.fromSingleUri(context, apkUri)?.length() ?: -1L

                val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                val sessionId = packageInstaller.createSession(params)
                val session = packageInstaller.openSession(sessionId)

                try {
                    // A size of -1 tells the session the length is unknown when DocumentFile
                    // reports none; fsync forces the bytes to disk before commit.
                    session.openWrite("session-name", 0, size).use { output ->
                        input.copyTo(output)
                        session.fsync(output)
                    }
                } catch (e: Exception) {
                    // Abandoning discards the partly written session, and rethrowing sends the
                    // error to showInstallError.
                    session.abandon()
                    throw e
                }

                val intent = Intent(context, InstallReceiver::class.java)
                // Android 12 requires an explicit mutability flag, and mutable lets the installer
                // add its status extras to the delivered intent.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else
                    PendingIntent.FLAG_UPDATE_CURRENT

                // A fixed request code with UPDATE_CURRENT reuses one PendingIntent across
                // installs, replacing its extras.
                val pendingIntent = PendingIntent.getBroadcast(context, 5944, intent, flags)

                session.commit(pendingIntent.intentSender)
                session.close()
            }
        }
        // Success needs no handling here because the outcome arrives later through
        // InstallReceiver; any thrown error shows the toast.
        completable.subscribeOnIoCompletable().subscribe({}, { showInstallError() })
    }

    private fun Context.getFileProviderUri(file: File): Uri? {
        var authority: Uri? = null
        try {
            authority = FileProvider.getUriForFile(this, "cz.garrimex.hry.apk-provider", file)
        } catch (e: IllegalArgumentException) { }
        return authority
    }

    fun install(path: String) {
            val apkUri = path.toApkUri()

            if (apkUri != null) {
            installFromUri(apkUri)
            } else {
            showInstallError()
        }
    }

    /**
     * The read-permission flag lets the receiving installer open the content Uri.
     */
    fun openApk(context: Context, path: String) {
            val apkUri = path.toApkUri()
            if (apkUri != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apkUri, "application/vnd.android.package-archive")
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } else {
                showInstallError()
            }
        }
}
