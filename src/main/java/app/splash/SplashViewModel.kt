/*
 * Drives the splash screen: it shows a banner from the banner repository, tracks the banner's
 * impressions and clicks, and decides where the app goes next. The decision waits for four inputs
 * together: the first payload list passed to onBundleReceived, the splash timeout, the geolocation
 * check and the update check. The outcome is posted as a one-shot Event on exactly one of four
 * LiveData fields. onBundleReceived must be called at least once, or the decision never fires.
 */
package app.splash

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.rx.RxViewModel
import app.store.AlternateStoreLink
import app.store.StoreLink
import geolocation.GeoLocationRepository
import cz.garrimex.hry.push.DorsalinPayload
import cz.garrimex.hry.push.DorsalinPushParser
import cz.garrimex.hry.splash.UpdateAndPayload
import cz.garrimex.hry.splash.update.model.Update
import cz.garrimex.hry.tracking.model.promotion.PromotionName
import cz.garrimex.hry.tracking.model.promotion.PromotionPosition
import cz.garrimex.hry.tracking.model.screen.ScreenType
import cz.garrimex.hry.tracking.model.screen.VerticalCode
import cz.garrimex.hry.tracking.model.trackingpoint.EventAction
import events.Event
import java.util.concurrent.TimeUnit
import mirazo.DefaultMiraZoData
import mirazo.ScreenConfig
import tracking.Tracker
import tracking.events.PromotionEvent
import splashbanner.SplashBannerRepository
import update.UpdateChecker

class SplashViewModel(
    private val updateRepository: UpdateChecker,
    private val splashBannerRepository: SplashBannerRepository,
    private val geoLocationRepository: GeoLocationRepository,
    private val splashTimeout: SplashTimeout,
    private val dorsalinPayloadParser: DorsalinPushParser,
    private val tracker: Tracker
) : RxViewModel() {

    /**
     * Each outcome goes to one of these fields. navigateEvent is used when geolocation blocks the
     * app, updateLiveData for an Update, fallbackPayloads for an AlternateStoreLink, and
     * defaultPayloads otherwise.
     */
    val defaultPayloads = MutableLiveData<Event<List<DorsalinPayload>>>()
    val fallbackPayloads = MutableLiveData<Event<List<DorsalinPayload>>>()
    val updateLiveData = MutableLiveData<Event<UpdateAndPayload>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()

    /**
     * This is the current banner. Each repository emission replaces it, and it is read when
     * tracking events are built and when a click is handled.
     */
    val splashState = MutableStateFlow(SplashScreenState())
    val linkEvent = MutableLiveData<Event<String>>()

    /**
     * It replays the latest list, so a bundle received before or after the zip subscribes is seen;
     * firstOrError takes only one.
     */
    private val payloadSubject = BehaviorSubject.create<List<DorsalinPayload>>()

    init {
        observeSplashState()
        loadSplashData()
    }

    private fun trackShow() {
        tracker.track(buildBannerEvent(EventAction.SHOW), buildScreenInfo())
    }

    private fun trackImpression() {
        tracker.track(buildBannerEvent(EventAction.IMPRESS), buildScreenInfo())
    }

    private fun loadSplashData() {
        // The timer holds the decision back until the timeout passes, even if the other checks
        // finish sooner. For example, a geolocation result after 1 s still waits for the default 5
        // s.
        val closeAppSingle = Single.timer(splashTimeout.timeoutSecs, TimeUnit.SECONDS)
        val isAppBlockedSingle: Single<Boolean> = geoLocationRepository.checkGeolocation()
        val appUpdateDataSingle: Single<StoreLink> = updateRepository.checkForUpdate(3202)

        // wait for all the data
        val source = Single.zip(
            payloadSubject.observeOn(Schedulers.io()).firstOrError(),
            closeAppSingle,
            isAppBlockedSingle,
            appUpdateDataSingle
        ) { payload, _, isBlocked, updateVersionData ->
            val parsedPayload = payload.firstOrNull()
            // Blocking takes priority over any update. The values are posted because this function
            // may run off the main thread. Only the first payload goes with an Update, while the
            // other outcomes get the whole list.
            if (isBlocked) {
                navigateEvent.postValue(Event(Unit))
            } else if (updateVersionData is Update) {
                updateLiveData.postValue(Event(UpdateAndPayload(updateVersionData, parsedPayload)))
            } else if (updateVersionData is AlternateStoreLink) {
                fallbackPayloads.postValue(Event(payload))
            } else {
                defaultPayloads.postValue(Event(payload))
            }
        }
        subscribe(source)
    }

    private fun buildBannerEvent(action: EventAction): PromotionEvent {
        // The creative is read from splashState when the event is built, so it shows whichever
        // banner is current at that moment.
        return PromotionEvent(
            promotionId = "splash-banner",
            promotionName = PromotionName.SPLASH_BANNER,
            promotionCreative = splashState.value.imageUrl ?: "",
            promotionPosition = PromotionPosition.WELCOME,
            eventAction = action
        )
    }

    private fun buildScreenInfo(): DefaultMiraZoData {
        val screenConfig = ScreenConfig(
            "activity_splash",
            "splashScreen",
            VerticalCode.NO_VERTICAL
        )
        return DefaultMiraZoData(screenConfig, ScreenType.WELCOME)
    }

    /**
     * Each emitted state replaces the banner and counts as one impression, so repeated emissions
     * track repeated impressions.
     */
    private fun observeSplashState() {
        subscribe(splashBannerRepository.getSplashScreenState(), { response ->
                splashState.value = response
                trackImpression()
            })
    }

    /**
     * A click is tracked as SHOW even without a link; the link event fires only when the state has
     * a link.
     */
    fun onBannerClicked() {
        trackShow()
        splashState.value.link?.let {
            // setValue, unlike postValue above, must run on the main thread, where click callbacks
            // arrive.
            linkEvent.setValue(Event(it))
        }
    }

    fun trackScreenView() {
        tracker.trackScreenView(buildScreenInfo())
    }

    /**
     * When the parser returns null, the list is empty. An empty list still releases the decision,
     * and the Update outcome then carries a null payload.
     */
    fun onBundleReceived(bundle: Bundle?) {
        payloadSubject.onNext(listOfNotNull(dorsalinPayloadParser.payloadFromBundle(bundle)))
    }
}
