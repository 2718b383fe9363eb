package cz.garrimex.hry.games.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Instance of BannersWrapperResponse.
 */
@JsonClass(generateAdapter = true)
data class BannerResponse(
    @Json(name = "button")
    val button: BannerButton,

    @Json(name = "imageUrl")
    val imageUrl: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "codeName")
    val codeName: String
)
