package app.splash

import Cd.w_2
import Pf.K_2
import ae.a_2
import android.os.Bundle
import androidx.lifecycle.z_2
import app.rx.RxViewModel
import app.store.AlternateStoreLink
import app.store.UpdateResult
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
import ee.s_2
import events.Event
import java.util.concurrent.TimeUnit
import mirazo.DefaultMiraZoData
import mirazo.ScreenConfig
import tracking.Tracker
import tracking.events.PromotionEvent
import splashbanner.SplashBannerRepository
import update.UserRepository

/**
 * Decides where the splash leads once payload, timeout, geo block and update check are all
 * available.
 */
class SplashViewModel(
    private val updateRepository: UserRepository,
    private val splashBannerRepository: SplashBannerRepository,
    private val geoLocationRepository: GeoLocationRepository,
    private val splashTimeout: SplashTimeout,
    private val dorsalinPayloadParser: DorsalinPushParser,
    private val tracker: Tracker
) : RxViewModel() {

    val defaultPayloads = z_2<Event<List<DorsalinPayload>>>()
    val fallbackPayloads = z_2<Event<List<DorsalinPayload>>>()
    val updateLiveData = z_2<Event<UpdateAndPayload>>()
    val navigateEvent = z_2<Event<Unit>>()

    val splashState = K_2.a(SplashScreenState())
    val linkEvent = z_2<Event<String>>()

    /**
     * Fed by onBundleReceived; its value is one of the four combined inputs below.
     */
    private val payloadSubject = a_2.n0<List<DorsalinPayload>>()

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
        // Built from splashTimeout.timeoutSecs in seconds (5 by default); its emitted value is
        // ignored by the combiner.
        val closeAppSingle = w_2.M(splashTimeout.timeoutSecs, TimeUnit.SECONDS)
        val isAppBlockedSingle: w_2<Boolean> = geoLocationRepository.isLocationBlocked()
        val appUpdateDataSingle: w_2<UpdateResult> = updateRepository.checkForUpdate(3202)

        // wait for all the data
        val source = w_2.S(
            payloadSubject.T(Zd.a_2.d()).F(),
            closeAppSingle,
            isAppBlockedSingle,
            appUpdateDataSingle
        ) { payload, _, isBlocked, updateVersionData ->
            val parsedPayload = s_2.m0(payload)
            // Precedence: a blocked location wins over an update, then an alternate store link,
            // then the default path.
            if (isBlocked) {
                // The payload is dropped on this path.
                navigateEvent.m(Event(Unit))
            } else if (updateVersionData is Update) {
                // Only this branch forwards the parsed payload; the others forward the raw list.
                updateLiveData.m(Event(UpdateAndPayload(updateVersionData, parsedPayload)))
            } else if (updateVersionData is AlternateStoreLink) {
                fallbackPayloads.m(Event(payload))
            } else {
                defaultPayloads.m(Event(payload))
            }
        }
        subscribeSingleWithDefaults(source)
    }

    private fun buildBannerEvent(action: EventAction): PromotionEvent {
        // Before a banner state arrives, imageUrl is null and creative is sent as an empty string.
        return PromotionEvent(
            promotionId = "splash-banner",
            promotionName = PromotionName.SPLASH_BANNER,
            creative = splashState.value.imageUrl ?: "",
            position = PromotionPosition.WELCOME,
            action = action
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

    private fun observeSplashState() {
        splashBannerRepository.getSplashScreenState()
            .subscribeMaybeWithDefaults({ response ->
                splashState.value = response
                // Tracked after assigning the state so the event carries the new imageUrl; fires
                // once per received state.
                trackImpression()
            })
    }

    fun onScreenShown() {
        // Uses whatever state is current, so an early call may track an empty creative.
        trackShow()
        // A null link emits no link event.
        splashState.value.link?.let {
            linkEvent.o(Event(it))
        }
    }

    fun trackScreenClosed() {
        tracker.trackScreenView(buildScreenInfo())
    }

    fun onBundleReceived(bundle: Bundle?) {
        // The bundle may be null; it goes to the parser unchanged.
        payloadSubject.d(s_2.o(dorsalinPayloadParser.payloadFromBundle(bundle)))
    }
}
