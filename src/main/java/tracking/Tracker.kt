/*
 * Turns app events into TrackingPoint objects and fans each one out to every app.tracking.Tracker
 * executor. Each public track method builds a CustomEvent, PromotionEvent or ScreenViewEvent and
 * passes it, with the current MiraZoData, to dispatch. dispatch asks TrackingDataCreator for the
 * full TrackingData and then hands it to the executors in list order. The lifecycle and push
 * methods bypass that pipeline and call the executors directly.
 */
package tracking

import android.app.Application
import app.base.BaseActivity
import app.games.list.Banner2
import app.search.SearchResult
import core.extensions.subscribeAndLog
import cz.garrimex.hry.seldarel.ContestPromotionParameters
import cz.garrimex.hry.push.DorsalinAttributes
import cz.garrimex.hry.tracking.model.promotion.PromotionName
import cz.garrimex.hry.tracking.model.promotion.PromotionPosition
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import cz.garrimex.hry.tracking.model.trackingpoint.EventCategory
import cz.garrimex.hry.tracking.model.trackingpoint.LoginType
import mirazo.MiraZoData
import timber.log.Timber
import tracking.events.CustomEvent
import tracking.events.PromotionEvent
import tracking.events.ScreenViewEvent
import tracking.events.TrackingPoint

class Tracker constructor(
    private val trackingDataCreator: TrackingDataCreator,
    private val executors: List<app.tracking.Tracker>
) {

    /**
     * Nothing is tracked until subscribeAndLog subscribes. The executors then run inside map on
     * whichever thread the Single emits on. An exception from one executor skips the remaining
     * ones and fails the Single, and if createTrackingData fails, no executor receives the event.
     */
    private fun dispatch(trackingPoint: TrackingPoint, screenData: MiraZoData) {
        (
            trackingDataCreator.createTrackingData(trackingPoint, screenData)
                .doOnSuccess { Timber.d("Tracked event: $it") }
                .map { data ->
                    executors.forEach {
                        it.track(data)
                    }
                }
        ).subscribeAndLog()
    }

    /**
     * Forwards the Application to each executor's init, in list order.
     */
    fun onAppCreate(app: Application) {
        executors.forEach { tracker -> tracker.init(app) }
    }

    fun stopExecutors() {
        executors.forEach { it.onStart() }
    }

    fun onActivityAttached(activity: BaseActivity<*, *>) {
        executors.forEach { tracker -> tracker.onActivity(activity) }
    }

    fun onPushReceived(payload: DorsalinAttributes) {
        executors.forEach { tracker -> tracker.onNotificationClicked(payload) }
    }

    fun onPushOpened(payload: DorsalinAttributes) {
        executors.forEach { tracker -> tracker.onNotificationDelivered(payload) }
    }

    fun trackMenuOpen(screenData: MiraZoData) {
        dispatch(CustomEvent(EventCategory.MENU, EventAction.OPEN), screenData)
    }

    fun trackSearchOpen(screenData: MiraZoData) {
        dispatch(CustomEvent(EventCategory.SEARCH, EventAction.OPEN), screenData)
    }

    /**
     * Passes the searched phrase and the result count as text as the extra CustomEvent arguments,
     * so 12 results become "12".
     */
    fun trackSearchResult(screenData: MiraZoData, searchResult: SearchResult) {
        dispatch(
            CustomEvent(EventCategory.SEARCH, EventAction.FIND, searchResult.searchedPhrase, searchResult.resultsCount.toString()),
            screenData
        )
    }

    fun trackAddFavourite(screenData: MiraZoData, gameName: String) {
        dispatch(
            CustomEvent(EventCategory.GAME, EventAction.ADD_FAVOURITE, gameName),
            screenData
        )
    }

    fun trackRemoveFavourite(screenData: MiraZoData, gameName: String) {
        dispatch(
            CustomEvent(EventCategory.GAME, EventAction.REMOVE_FAVOURITE, gameName),
            screenData
        )
    }

    fun trackLogin(screenData: MiraZoData, loginType: LoginType) {
        dispatch(
            CustomEvent(EventCategory.PLAYER, EventAction.LOGIN, loginType.value),
            screenData
        )
    }

    fun trackLoginFailed(screenData: MiraZoData, loginType: LoginType) {
        dispatch(
            CustomEvent(EventCategory.PLAYER, EventAction.LOGIN_FAILED, loginType.value),
            screenData
        )
    }

    fun trackBanner(screenData: MiraZoData, banner: Banner2, eventAction: EventAction) {
        dispatch(
            PromotionEvent(banner.codeName, PromotionName.LIST, banner.imageUrl, banner.let(::bannerPosition), eventAction),
            screenData
        )
    }

    fun trackScreenView(screenData: MiraZoData) {
        dispatch(ScreenViewEvent(), screenData)
    }

    /**
     * Position 0 maps to PRIMARY_BANNER, and every other value, including negatives, maps to
     * SECONDARY_BANNER, so a banner at position 1 or 5 is reported as secondary.
     */
    private fun bannerPosition(banner: Banner2) =
        if (banner.position == 0)
            PromotionPosition.PRIMARY_BANNER
        else
            PromotionPosition.SECONDARY_BANNER

    /**
     * Uses the contest id, name and event action supplied by the caller; the position is always
     * LIST_TOURNAMENTS.
     */
    fun trackTournament(miraZoData: MiraZoData, parameters: ContestPromotionParameters) {
        dispatch(
            PromotionEvent(
                parameters.id,
                PromotionName.TOURNAMENT,
                parameters.contestName,
                PromotionPosition.LIST_TOURNAMENTS,
                parameters.eventAction
            ),
            miraZoData
        )
    }

    /**
     * Impression of the consent popup, using CONSENT's value as the first PromotionEvent argument.
     */
    fun trackConsentImpression(screenData: MiraZoData, dialogText: String) {
        dispatch(
            PromotionEvent(PromotionName.CONSENT.value, PromotionName.CONSENT, dialogText, PromotionPosition.POPUP, EventAction.IMPRESS),
            screenData
        )
    }

    /**
     * Records the dialog being shown. A skipped dialog swaps the promotion name to CONSENT_CLOSE
     * via consentPromotionName, and CONSENT's value is passed again as the extra sixth argument.
     */
    fun trackConsentDialog(screenData: MiraZoData, dialogText: String, isSkipped: Boolean) {
        dispatch(
            PromotionEvent(
                PromotionName.CONSENT.value, consentPromotionName(isSkipped),
                dialogText, PromotionPosition.POPUP, EventAction.SHOW, PromotionName.CONSENT.value
            ),
            screenData
        )
    }

    fun trackBonusPopupImpression(screenData: MiraZoData, imageUrl: String) {
        bonusPopup(screenData, PromotionName.BONUS_POPUP, imageUrl, EventAction.IMPRESS)
    }

    /**
     * When isDismissed is true, the first PromotionEvent argument becomes BONUS_POPUP_CLOSE's
     * value, while the promotion name stays BONUS_POPUP inside bonusPopup.
     */
    fun trackBonusPopupClose(screenData: MiraZoData, isDismissed: Boolean, imageUrl: String) {
        bonusPopup(
            screenData,
            if (isDismissed) PromotionName.BONUS_POPUP_CLOSE else PromotionName.BONUS_POPUP,
            imageUrl,
            EventAction.SHOW
        )
    }

    fun trackBonusOpen(screenData: MiraZoData, bonusName: String) {
        dispatch(
            CustomEvent(EventCategory.BONUS, EventAction.OPEN, bonusName),
            screenData
        )
    }

    /**
     * Same shape as trackConsentImpression, but with UPDATE as the name and the first argument.
     */
    fun trackUpdateDialogImpression(screenData: MiraZoData, dialogText: String) {
        dispatch(
            PromotionEvent(PromotionName.UPDATE.value, PromotionName.UPDATE, dialogText, PromotionPosition.POPUP, EventAction.IMPRESS),
            screenData
        )
    }

    /**
     * The caller chooses the action; the position is always TOP, and the banner text is the third
     * argument.
     */
    fun trackTemporaryBanner(screenData: MiraZoData, eventAction: EventAction, bannerText: String) {
        dispatch(
            PromotionEvent(
                PromotionName.TEMPORARY_BANNER.value, PromotionName.TEMPORARY_BANNER,
                bannerText, PromotionPosition.TOP, eventAction
            ),
            screenData
        )
    }

    /**
     * Lets callers that build their own TrackingPoint go through the same dispatch pipeline.
     */
    fun track(trackingPoint: TrackingPoint, screenData: MiraZoData) {
        dispatch(trackingPoint, screenData)
    }

    /**
     * Mirrors trackConsentDialog: when isSkipped is true, the promotion name becomes UPDATE_CLOSE.
     */
    fun trackUpdateDialog(screenData: MiraZoData, dialogText: String, isSkipped: Boolean) {
        dispatch(
            PromotionEvent(
                PromotionName.UPDATE.value, updatePromotionName(isSkipped),
                dialogText, PromotionPosition.POPUP, EventAction.SHOW, PromotionName.UPDATE.value
            ),
            screenData
        )
    }

    fun trackAppForeground(screenData: MiraZoData) {
        dispatch(CustomEvent(EventCategory.APP, EventAction.FOREGROUND_SWITCH), screenData)
    }

    private fun consentPromotionName(isSkipped: Boolean) = if (isSkipped) PromotionName.CONSENT_CLOSE else PromotionName.CONSENT

    private fun updatePromotionName(isSkipped: Boolean) = if (isSkipped) PromotionName.UPDATE_CLOSE else PromotionName.UPDATE

    /**
     * Uses promotionName only for the first PromotionEvent argument. The name argument is fixed to
     * BONUS_POPUP and the position to USER_POPUP, so impression and close share one promotion
     * name.
     */
    private fun bonusPopup(screenData: MiraZoData, promotionName: PromotionName, imageUrl: String, eventAction: EventAction) {
        dispatch(
            PromotionEvent(promotionName.value, PromotionName.BONUS_POPUP, imageUrl, PromotionPosition.USER_POPUP, eventAction),
            screenData
        )
    }
}
