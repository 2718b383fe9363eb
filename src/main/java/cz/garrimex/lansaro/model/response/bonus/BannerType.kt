/*
 * Pairs a required list of banner sets with a type code that may be null or absent.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.login.PlayerPromoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerType(
    @Json(name = "BannerSets") val bannerSets: List<BannerSet>,
    @Json(name = "BannerTypeCode") val bannerTypeCode: PlayerPromoType?
)
