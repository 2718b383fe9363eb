/*
 * JSON model wrapping the list of splash banners found under the androidBanner key.
 */
package cz.garrimex.hry.splash.banner.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashBannerWrapperResponse(
    @Json(name = "androidBanner")
    val bannerResponse: List<SplashBannerResponse>)
