/*
 * Opens a mail app with a prefilled feedback message whose body carries the app version, the
 * Android release and the device name. Recipient, subject and Bcc default to string resources. The
 * intent starts only when some activity can handle it; otherwise nothing happens.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import core.extensions.canResolveIntent
import cz.garrimex.hry.R

class FeedbackEmailSender(private val versionName: String) {
    fun sendFeedbackEmail(
            activity: FragmentActivity,
            subject: String = activity.getString(R.string.feedbackSubject),
            address: String = activity.getString(R.string.feedbackAddress),
            bccAddress: String? = activity.getString(R.string.feedbackBccAddress)
    ) {
        val message = activity.getString(
            R.string.feedbackMessage,
                versionName,
                Build.VERSION.RELEASE,
                getDeviceName()
        )

        val intentEmail = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with mailto: data limits handlers to email apps.
            setData(Uri.parse("mailto:"))
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_BCC, bccAddress?.let { arrayOf(it) })
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }

        // verify that the intent will resolve to an activity
        if (activity.canResolveIntent(intentEmail)) {
            activity.startActivity(intentEmail)
        }
    }
}
