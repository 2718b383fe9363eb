package splashbanner

import app.splash.SplashScreenState
import app.splash.api.SplashApi
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDateTime

/**
 * Splash banner from the app config. Only a banner whose validity window holds now is shown.
 */
class SplashBannerRepository(
    private val splashApi: SplashApi
) {

    /**
     * Completes empty when no banner is valid now.
     */
    fun getSplashScreenState(): Maybe<SplashScreenState> =
        splashApi.getSplashBanner()
            .flatMapMaybe { wrapper ->
                val now = LocalDateTime.now()
                val banner = wrapper.bannerResponse.firstOrNull {
                    !now.isBefore(it.validFrom) && !now.isAfter(it.validTo)
                }
                if (banner == null) {
                    Maybe.empty()
                } else {
                    Maybe.just(SplashScreenState(imageUrl = banner.image, link = banner.link))
                }
            }
}
