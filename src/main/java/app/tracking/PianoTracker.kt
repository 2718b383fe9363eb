/*
 * Turns TrackingData into Piano events. A ScreenViewEvent becomes "page.display" with the page
 * properties. A CustomEvent is sent under its own eventName, with the page properties plus the
 * event properties. A PromotionEvent also adds ad properties and is named "publisher.click" or
 * "publisher.display" from its action. Each send goes through PianoLogHandler. init must run
 * before track, because the client is assigned there.
 */
package app.tracking

import android.app.Application
import com.squareup.moshi.Moshi
import cz.garrimex.hry.tracking.model.screen.Suppliers
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import piano.PianoClient
import piano.PianoConfiguration
import piano.PianoEvent
import tracking.events.CustomEvent
import tracking.events.PromotionEvent
import tracking.events.ScreenViewEvent
import tracking.events.TrackingEvent
import mirazo.ErrorPageTrackingData
import mirazo.GameListTrackingData
import mirazo.GameDetailTrackingData
import tracking.util.toInt
import tracking2.TrackingData

class PianoTracker(
    private val configuration: PianoConfiguration
) : Tracker {

    /**
     * It is assigned in init. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tracker: PianoClient

    /**
     * Serializes a game list's Suppliers filters into the JSON string used for "page_filters".
     */
    private val suppliersAdapter = Moshi.Builder().build().adapter(Suppliers::class.java)

    private val pianoHandler = PianoLogHandler()

    /**
     * Takes the shared PianoClient for the application context and applies the configuration
     * passed to the constructor.
     */
    override fun init(app: Application) {
        tracker = PianoClient.getInstance(app.applicationContext)
        tracker.setConfiguration(configuration)
    }

    override fun track(data: TrackingData) {
        when (val event = data.trackingPoint) {
            is CustomEvent -> trackActionEvent(data, event)
            is ScreenViewEvent -> trackPageView(data)
            is PromotionEvent -> trackPublisherEvent(data, event)
        }
    }

    /**
     * Values stay nullable. Keys tied to one screen type, such as the game-detail, game-list and
     * error-page keys, are null for every other screenData type. Several keys repeat the same
     * source value, such as the app id or the vertical code. Day counts come from daysSinceNow,
     * and Booleans go through toInt and then toString.
     */
    private fun buildPageProperties(data: TrackingData): Map<String, String?> {
        return mapOf(
            "page" to data.screenData.config.name,
            "site_level2" to data.screenData.config.verticalCode.value,
            "chapter1" to data.screenData.gameCode,
            "chapter2" to resolveChapter2(data),
            "name" to data.trackingPoint.type.value,
            "site_division" to data.appTrackingData.division,
            "site_type" to data.appTrackingData.type,
            "page_widgettype" to data.screenData.screenType.value,
            "page_urlhash" to data.appTrackingData.appId + "/" + data.screenData.config.name,
            "game_gameaccessibility" to (data.screenData as? GameDetailTrackingData)?.gameAccessibility,
            "session_sourceappid" to data.appTrackingData.appId,
            "player_tenure_1" to data.userInfo.registrationDate?.daysSinceNow(),
            "player_loggedid" to data.userInfo.playerId,
            "page_origintype" to data.screenData.screenType.value,
            "vertical" to data.screenData.config.verticalCode.value,
            "game" to data.screenData.gameCode,
            "site_domain" to data.appTrackingData.appId,
            "page_path" to data.screenData.config.name,
            "player_betting" to (data.userInfo.lastBetDate != null).toInt().toString(),
            "player_verifiedemail" to data.userInfo.emailVerified?.toInt()?.toString(),
            "player_verifiedpayment" to data.userInfo.paymentVerified?.toInt()?.toString(),
            "player_verifiedresponsiblegaming" to data.userInfo.responsibleGamingVerified?.toInt()?.toString(),
            "player_verifiedpersonaldata" to data.userInfo.personalDataVerified?.toInt()?.toString(),
            "player_verifiedpospersonaldata" to data.userInfo.posPersonalDataVerified?.toInt()?.toString(),
            "player_verifiedscanpersonaldata" to data.userInfo.scanPersonalDataVerified?.toInt()?.toString(),
            "player_dayssincebet" to data.userInfo.lastBetDate?.daysSinceNow(),
            "player_dayssincedeposit" to data.userInfo.lastDepositDate?.daysSinceNow(),
            "player_dayssincelastlogin" to data.userInfo.lastLoginDate?.daysSinceNow(),
            "trackingpoint_type" to data.trackingPoint.type.value,
            "trackingpoint_gtm" to data.appTrackingData.appId,
            "player_consent" to data.consent.toInt().toString(),
            "player_verifiedcdd" to (data.userInfo.cddVerifiedDate != null).toInt().toString(),
            "player_cvtier_hry" to data.userInfo.customerValueTier?.games,
            "player_cvtier_losy" to data.userInfo.customerValueTier?.escratch,
            "player_cvtier_loterie" to data.userInfo.customerValueTier?.lotteries,
            "player_cvtier_kurzovesazky" to data.userInfo.customerValueTier?.sports,
            "player_visitorid" to data.userInfo.playerId,
            "player_visitorcategory" to data.userInfo.playerStatus.statusName,
            "page_gamemode" to (data.screenData as? GameDetailTrackingData)?.gameMode?.value,
            "page_verticalcodestrict" to data.screenData.config.verticalCode.value,
            "page_gamecodestrict" to data.screenData.gameCode,
            "page_type" to data.screenData.screenType.value,
            "page_filters" to (data.screenData as? GameListTrackingData)?.filters?.let {
                // It runs only when screenData is GameListTrackingData with non-null filters.
                // Otherwise "page_filters" is null.
                suppliersAdapter.toJson(it)
            },
            "page_errormessage" to (data.screenData as? ErrorPageTrackingData)?.errorMessage,
            "page_errortype" to (data.screenData as? ErrorPageTrackingData)?.errorType?.value,
            "user_id" to data.userInfo.playerId,
            "user_category" to data.userInfo.playerStatus.statusName
        )
    }

    /**
     * These four keys are shared by action and promotion events.
     */
    private fun buildEventProperties(event: TrackingEvent): Map<String, String?> {
        return mapOf(
            "event_category" to event.eventCategory.value,
            "event_action" to event.eventAction.value,
            "event_label" to event.eventLabel,
            "event_property1" to event.eventProperty1
        )
    }

    /**
     * "onsitead_type" is always "Publisher". The other values come from the promotion event.
     */
    private fun buildAdProperties(event: PromotionEvent): Map<String, String?> {
        return mapOf(
            "onsitead_campaign" to event.promotionName.value,
            "onsitead_creation" to event.promotionCreative,
            "onsitead_detailed_placement" to event.promotionPosition.value,
            "onsitead_url" to event.promotionId,
            "onsitead_type" to "Publisher"
        )
    }

    /**
     * For a screen view, the result is the screen type value. For either kind of event, it is the
     * action/category string from buildChapter2Event.
     */
    private fun resolveChapter2(data: TrackingData): String {
        return when (val event = data.trackingPoint) {
            is CustomEvent -> buildChapter2Event(event)
            is PromotionEvent -> buildChapter2Event(event)
            is ScreenViewEvent -> data.screenData.screenType.value
        }
    }

    /**
     * If eventAction.value is "x" and eventCategory.value is "y", the result is "action.x.y".
     */
    private fun buildChapter2Event(event: TrackingEvent): String {
        return "action." + event.eventAction.value + "." + event.eventCategory.value
    }

    /**
     * It counts whole days elapsed, truncated. A date 36 hours ago gives "1", and a date in the
     * future gives a negative number.
     */
    private fun LocalDateTime.daysSinceNow() = ChronoUnit.DAYS.between(this, LocalDateTime.now()).toString()

    /**
     * Passes pianoHandler so that each event goes through its onBeforeSend logging.
     */
    private fun sendEvent(tracker: PianoClient, event: PianoEvent) {
        tracker.sendEvent(event, null, pianoHandler)
    }


    private fun trackActionEvent(data: TrackingData, event: CustomEvent) {
        // Page properties go in first and event properties second, so on any shared key the event
        // value wins.
        val allProperties = buildMap<String, String?> {
            putAll(buildPageProperties(data))
            putAll(buildEventProperties(event))
        }

        sendEvent(
            tracker,
            PianoEvent(event.eventName, allProperties)
        )
    }

    /**
     * Page, event and ad properties are merged in that order, so later maps override earlier ones
     * on any shared key.
     */
    private fun trackPublisherEvent(data: TrackingData, event: PromotionEvent) {
        val allProperties = buildMap<String, String?> {
            putAll(buildPageProperties(data))
            putAll(buildEventProperties(event))
            putAll(buildAdProperties(event))
        }

        var name = ""
        // A SHOW action maps to "publisher.click". Every other action maps to "publisher.display".
        when (event.eventAction) {
            EventAction.SHOW -> name = "publisher.click"
            else -> {
                name = "publisher.display"
            }
        }

        sendEvent(
            tracker,
            PianoEvent(name, allProperties)
        )
    }

    /**
     * Screen views carry only page properties, with no event_ or onsitead_ keys.
     */
    private fun trackPageView(data: TrackingData) {
        sendEvent(
            tracker,
            PianoEvent("page.display", buildPageProperties(data))
        )
    }
}
