package app.splash.api

import Cd.w_2
import Yg.f_2
import cz.garrimex.hry.splash.banner.model.SecondaryGeolocationResponse
import cz.garrimex.hry.splash.banner.model.SplashBannerWrapperResponse

interface SplashApi {

    @f_2("appconfig/geoblokace-cta-sazkahry")
    fun getSecondaryGeolocation(): w_2<SecondaryGeolocationResponse>

    /**
     * The name parameter is fixed in the path, so callers cannot request another banner.
     */
    @f_2("appconfig/splashscreen?name=sazkahry")
    fun getSplashBanner(): w_2<SplashBannerWrapperResponse>

}
