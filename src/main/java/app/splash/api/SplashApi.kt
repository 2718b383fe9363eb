/*
 * Retrofit interface for splash screen config. Each call returns an RxJava Single that emits one
 * parsed response or an error, and the request runs on subscribe.
 */
package app.splash.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import cz.garrimex.hry.splash.banner.model.SecondaryGeolocationResponse
import cz.garrimex.hry.splash.banner.model.SplashBannerWrapperResponse

interface SplashApi {

    @GET("appconfig/geoblokace-cta-sazkahry")
    fun getSecondaryGeolocation(): Single<SecondaryGeolocationResponse>

    /**
     * The query parameter is fixed inside the path string, so it cannot be changed per call.
     */
    @GET("appconfig/splashscreen?name=sazkahry")
    fun getSplashBanner(): Single<SplashBannerWrapperResponse>

}
