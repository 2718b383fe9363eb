/*
 * Drives GarrimexMessagingService directly with RemoteMessage data and reads what it posted
 * through Robolectric's shadow of the NotificationManager. The first test checks the posted
 * notification's channel, title and tap intent, including the DorsalinPayload parcelled into it.
 * It then sends a second message and fires that notification's tap to see the newer payload reach
 * the started activity. The second test sends one message without an "attributes" entry and one
 * whose entry is not JSON, and expects nothing posted.
 */
package cz.garrimex.hry.push

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.google.firebase.messaging.RemoteMessage
import cz.garrimex.hry.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * JUnit makes a new PushTest for each test method, so every test gets its own freshly created
     * service.
     */
    private val service = Robolectric.buildService(GarrimexMessagingService::class.java).create().get()
    private val notifications = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
    )

    /**
     * Each pair becomes a string extra of the bundle, which RemoteMessage exposes as its data map;
     * for example, message("title" to "Bonus") gives data {title=Bonus}.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun dataMessageShowsANotificationThatOpensTheSplashWithItsPayload() {
        service.onMessageReceived(
            message(
                "attributes" to """{"action_id":"a1","campaign_name":"Winter","campaign_id":"c1"}""",
                "title" to "Bonus",
                "message" to "Máte nový bonus",
                "url" to "gamesapp://home/bonuses"
            )
        )

        // single() fails unless exactly one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("GARRIMEX_DEFAULT", notification.channelId)
        assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        // The tap intent carries the parsed push under "ARG_DORSALIN_PAYLOAD": its url is the
        // message's "url" and its campaignId comes from "campaign_id" inside the attributes JSON.
        val payload = IntentCompat.getParcelableExtra(intent, "ARG_DORSALIN_PAYLOAD", DorsalinPayload::class.java)
        assertEquals("gamesapp://home/bonuses", payload?.url)
        assertEquals("c1", payload?.attributes?.campaignId)

        // A second push replaces the notification; its tap carries its own payload.
        service.onMessageReceived(message("attributes" to """{"action_id":"a2","campaign_name":"Pauza","campaign_id":"c2"}""", "title" to "Pauza", "message" to "Dejte si pauzu", "url" to "sazkahry://permanentexclusion"))
        // single() passing here shows the second push replaced the first rather than adding one;
        // send() fires its PendingIntent, so the start can be read from the application's shadow.
        notifications.allNotifications.single().contentIntent.send()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("sazkahry://permanentexclusion", IntentCompat.getParcelableExtra(opened, "ARG_DORSALIN_PAYLOAD", DorsalinPayload::class.java)?.url)
    }

    @Test
    fun messagesWithoutAttributesOrWithBrokenAttributesShowNothing() {
        service.onMessageReceived(message("title" to "Bonus", "message" to "text", "url" to "gamesapp://home"))
        service.onMessageReceived(message("attributes" to "{not json", "title" to "Bonus", "message" to "text", "url" to "x"))

        // Neither malformed message may post anything.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
