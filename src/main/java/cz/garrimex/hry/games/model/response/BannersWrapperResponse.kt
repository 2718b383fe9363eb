/*
 * Holds the non-null list of BannerResponse objects under the banners key.
 */
package cz.garrimex.hry.games.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersWrapperResponse(
    @Json(name = "banners")
    val banners: List<BannerResponse>
)
