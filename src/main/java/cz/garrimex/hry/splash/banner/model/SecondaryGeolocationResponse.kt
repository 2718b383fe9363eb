/*
 * JSON model holding one required boolean, isLocationButtonShown.
 */
package cz.garrimex.hry.splash.banner.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecondaryGeolocationResponse(
    @Json(name = "isLocationButtonShown")
    val isLocationButtonShown: Boolean
)
