/*
 * Turns incoming push messages into notifications. onMessageReceived makes sure the notification
 * channel exists. When the parser finds attributes, the service reads a title, a body and a
 * payload, preferring the parser's values over the message's notification block. The block run by
 * letIfNotNull3 posts a notification whose tap opens SplashActivity in a fresh task with the
 * payload, and it reports the attributes to the tracker. New tokens are only logged.
 */
package cz.garrimex.hry.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cz.garrimex.hry.R
import com.google.firebase.messaging.RemoteMessage
import cz.garrimex.hry.splash.activity.SplashActivity
import javax.inject.Inject
import timber.log.Timber
import tracking.Tracker
import app.ui.letIfNotNull3

class GarrimexMessagingService : GarrimexMessagingServiceBase() {

    /**
     * Set by injection; reading a lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dorsalinPayloadParser: DorsalinPushParser

    @Inject
    lateinit var tracker: Tracker

    companion object {
        private const val CHANNEL_ID = "GARRIMEX_DEFAULT"
    }

    private fun handleDorsalinMessage(remoteMessage: RemoteMessage) {
        val title = dorsalinPayloadParser.getTitle(remoteMessage) ?: remoteMessage.notification?.title
        val message = dorsalinPayloadParser.getMessage(remoteMessage) ?: remoteMessage.notification?.body
        val dorsalinPayload = dorsalinPayloadParser.payloadFromMessage(remoteMessage)
        letIfNotNull3(title, message, dorsalinPayload) { _title, _body, _dorsalinPayload ->
            val intent = Intent(this, SplashActivity::class.java).apply {
                // CLEAR_TASK, which needs NEW_TASK, clears any existing task the splash activity
                // would join, so it starts fresh.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The payload is Parcelable, so it travels in this extra under this key for the
                // launched activity to read.
                putExtra("ARG_DORSALIN_PAYLOAD", _dorsalinPayload)
            }
            showNotification(intent, _title, _body)
            tracker.onPushOpened(_dorsalinPayload.attributes)
        }
    }

    private fun showNotification(
        intent: Intent,
        title: String,
        body: String,
    ) {
        // FLAG_IMMUTABLE exists only from API 23, so older versions go without it. With ONE_SHOT
        // the intent can be sent only once; UPDATE_CURRENT gives the pending intent that request
        // code 0 shares the newest push's payload, so a tap opens the push it shows.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // The large icon bitmap is decoded again for each notification.
        val bm = BitmapFactory.decodeResource(
            resources,
            R.drawable.notification_large_icon
        )

        // PRIORITY_MAX applies before API 26; from API 26 on, the channel's IMPORTANCE_HIGH
        // decides instead.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(bm)
            .setColor(ContextCompat.getColor(this, R.color.notificationColor))
            .setAutoCancel(true)
            .setSound(getDefaultSoundUri())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)

        // BigTextStyle shows the full body when expanded, and setContentText gives the collapsed
        // one-line text.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(body)).setContentTitle(title).setContentText(body)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // With a fixed ID of 0, each new push replaces the previous notification instead of adding
        // another.
        notificationManager?.notify(0 /* ID of notification */, builder.build())
    }

    private fun processRemoteMessage(remoteMessage: RemoteMessage) {
        // The channel is created before any notification is posted, because from API 26 a
        // notification on an unknown channel is not shown.
        createNotificationChannel()

        if (dorsalinPayloadParser.hasAttributes(remoteMessage)) {
            handleDorsalinMessage(remoteMessage)
        }
    }

    private fun getDefaultSoundUri(): Uri {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    private fun createNotificationChannel() {
        // Create channel to show notifications.

        if (Build.VERSION.SDK_INT < 26)
            // Notification channels exist only from API 26.
            return

        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.notificationChannelName),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(true)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Creating a channel that already exists does not add a second one, so this repeats for
        // each message without duplicates.
        notificationManager?.createNotificationChannel(channel)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        processRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Timber.d("onNewToken: $token")
    }
}
