package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * True while the app may not post notifications, so the user should be asked to allow them.
 */
fun shouldRequestNotifications(context: Context): Boolean =
    !NotificationManagerCompat.from(context).areNotificationsEnabled()
