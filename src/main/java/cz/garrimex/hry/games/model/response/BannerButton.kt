package cz.garrimex.hry.games.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Instance of BannerResponse.
 */
@JsonClass(generateAdapter = true)
data class BannerButton(
    @Json(name = "link")
    val link: String,

    @Json(name = "text")
    val text: String
)
