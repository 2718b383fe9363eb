/*
 * Receives Firebase messages, parses their data into a notification, posts it, and then reports
 * the notification's attributes to the push repository. Each action button and the content tap get
 * their own PendingIntent. An http or https deeplink opens through ACTION_VIEW, and any other
 * payload restarts the app at SplashActivity with the payload attached. An image URL switches the
 * layout to a big-picture style, and otherwise the text is shown expanded.
 */
package cz.garrimex.envelope.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.garrimex.envelope.splash.activity.SplashActivity
import cz.garrimex.exponeapush.DorsalinPayload
import kotlin.random.Random
import logging.Logger
import notificationid.notificationId
import org.koin.android.ext.android.inject
import pushmessage.ExponeaNotification
import pushmessage.ExponeaParser
import repository.PushRepository
import res.R

class GarrimexMessagingService : FirebaseMessagingService() {

    private val parser: ExponeaParser by inject()
    private val pushRepository: PushRepository by inject()

    /**
     * A getter rather than a stored value, so the default sound is looked up each time a
     * notification is built.
     */
    private val defaultSound: Uri get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    override fun onNewToken(token: String) {
        // The token is only logged and nothing is stored or sent.
        Logger.log("onNewToken")
    }

    override fun onMessageReceived(message: RemoteMessage) = handleMessage(message)

    private fun handleMessage(message: RemoteMessage) {
        // When the parser returns null the message is dropped: nothing is shown and no attributes
        // are sent.
        parser.parse(message.data)?.let { notification ->
            showNotification(notification, message)
            notification.attributes?.let {
                pushRepository.sendAttributes(it)
            }
        }
    }

    private fun showNotification(notification: ExponeaNotification, message: RemoteMessage) {
        // On Android 8 and later, the channel named by this id must exist or the notification is
        // not shown. An FCM high-priority message maps to PRIORITY_HIGH, and any other priority
        // maps to PRIORITY_DEFAULT.
        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notification.title)
            .setContentText(notification.text)
            .setColor(ContextCompat.getColor(this, designsystem.R.color.notification_accent))
            .setAutoCancel(true)
            .setSound(defaultSound)
            .setPriority(if (message.priority == RemoteMessage.PRIORITY_HIGH) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
        // Actions are added without icons, and each one gets a separate PendingIntent built from
        // its own payload.
        notification.actions?.forEach { action ->
            builder.addAction(
                NotificationCompat.Action.Builder(
                    null,
                    action.title,
                    createPendingIntent(action.payload)
                ).build()
            )
        }
        notification.payload?.let {
            builder.setContentIntent(createPendingIntent(it))
        }
        if (notification.imageUrl != null) {
            // The bitmap is fetched synchronously on the thread delivering the message, so the
            // notification is posted only after the download returns.
            val bitmap = downloadBitmap(applicationContext, notification.imageUrl!!)
            // Passing null to bigLargeIcon hides the large icon while expanded, so the picture
            // does not appear twice.
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
                .setLargeIcon(bitmap)
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.text))
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
            ?.notify(notificationId(notification.attributes), builder.build())
    }

    private fun createLaunchIntent(payload: DorsalinPayload) =
        Intent(this, SplashActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK makes the app
            // restart at the splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ARG_DORSALIN_PAYLOAD", payload)
        }

    private fun createPendingIntent(payload: DorsalinPayload): PendingIntent {
        val intent = runCatching { Uri.parse(payload.deeplink) }.getOrNull()
            ?.takeIf { it.scheme?.startsWith("http") == true }
            ?.let { uri -> Intent(Intent.ACTION_VIEW, uri) }
            ?: createLaunchIntent(payload)
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else 0
        // A random request code keeps PendingIntents that differ only in their extras from
        // matching and replacing each other.
        return PendingIntent.getActivity(this, Random.nextInt(), intent, flags)
    }
}
