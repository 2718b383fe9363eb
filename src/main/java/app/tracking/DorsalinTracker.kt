/*
 * Forwards login and push-notification activity to the Dorsalin SDK. Every path first checks
 * Dorsalin.isInitialized, which becomes true through init. A CustomEvent whose action is LOGIN
 * starts an asynchronous Firebase Messaging token request. When that request succeeds, the player
 * is identified with the token and an "app_login" event is sent. Push callbacks report "delivered"
 * or "clicked" as a "cas_push_notification" event.
 */
package app.tracking

import android.app.Application
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.models.PropertiesList
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import cz.garrimex.hry.push.DorsalinAttributes
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import tracking.events.CustomEvent
import tracking.events.PromotionEvent
import tracking.events.ScreenViewEvent
import tracking2.TrackingData

class DorsalinTracker(
    private val configuration: DorsalinConfiguration
) : Tracker {

    /**
     * Before Dorsalin.init, login events are dropped rather than queued.
     */
    private fun onLoginEvent(event: CustomEvent, playerId: String?) {
        // Events are dropped, not retried, so a login seen before init never identifies the
        // player.
        if (!Dorsalin.isInitialized) {
            return
        }

        when {
            // Login event
            event.eventAction == EventAction.LOGIN -> {
                // Only LOGIN actions go on. The token is fetched asynchronously, and
                // identification happens later in the completion listener, not in this call.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    identifyPlayer(playerId, task)
                }
            }
        }
    }

    private fun identifyPlayer(playerId: String?, task: Task<String>) {
        // If the token task failed, neither the identify call nor "app_login" is sent, and nothing
        // is retried.
        if (task.isSuccessful) {
            Dorsalin.identifyCustomer(
                customerIds = CustomerIds(hashMapOf("player_id" to playerId)),
                properties = PropertiesList(hashMapOf("fcm_token_casino" to task.result))
            )

            // Sent after identifyCustomer with an empty property map, so the event carries no
            // properties of its own.
            Dorsalin.trackEvent(
                properties = PropertiesList(hashMapOf()),
                eventType = "app_login"
            )
        }
    }

    override fun init(app: Application) {
        Dorsalin.init(app, configuration)
    }

    override fun onNotificationDelivered(payload: DorsalinAttributes) {
        trackPushEvent(payload, "delivered")
    }

    override fun onNotificationClicked(payload: DorsalinAttributes) {
        trackPushEvent(payload, "clicked")
    }

    /**
     * Does nothing when the app starts.
     */
    override fun onStart() {
    }

    /**
     * Only CustomEvent reaches Dorsalin. Promotion and screen-view events are ignored here.
     */
    override fun track(data: TrackingData) {
        when (val event = data.trackingPoint) {
            is CustomEvent -> {
                onLoginEvent(event, data.userInfo.playerId)
            }
            is PromotionEvent -> Unit
            is ScreenViewEvent -> Unit
        }
    }

    private fun trackPushEvent(attributes: DorsalinAttributes, status: String) {
        // Both notification callbacks share this guard, so pushes handled before init are not
        // tracked.
        if (Dorsalin.isInitialized) {
            Dorsalin.trackEvent(
                properties = PropertiesList(
                    hashMapOf(
                        "status" to status,
                        "os_name" to "Android",
                        "platform" to "Android",
                        "campaign_id" to attributes.campaignId,
                        "campaign_name" to attributes.campaignName,
                        "action_type" to "mobile notification",
                        "action_id" to attributes.actionId,
                        "action_name" to (attributes.actionName ?: "")
                    )
                ),
                eventType = "cas_push_notification"
            )
        }
    }

    private companion object
}
