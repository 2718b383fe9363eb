/*
 * JSON model for one splash banner. It holds image and link strings plus validFrom and validTo
 * times, and all four fields are required.
 */
package cz.garrimex.hry.splash.banner.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class SplashBannerResponse(
    @Json(name = "image")
    val image: String,
    @Json(name = "link")
    val link: String,
    @Json(name = "validFrom")
    val validFrom: LocalDateTime,
    @Json(name = "validTo")
    val validTo: LocalDateTime
)
