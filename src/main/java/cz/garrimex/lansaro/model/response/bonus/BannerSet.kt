/*
 * Groups a list of banners with a required set identifier of type Level.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.login.Level
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerSet(
    @Json(name = "Banners") val banners: List<Banner>,
    @Json(name = "SetID") val setId: Level
)
