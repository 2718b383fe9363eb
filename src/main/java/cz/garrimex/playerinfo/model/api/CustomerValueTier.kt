package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The player's value tier in each vertical, as sent by the player-info service.
 */
@JsonClass(generateAdapter = true)
data class CustomerValueTier(
    @Json(name = "kurzovesazky") val kurzovesazky: String,
    @Json(name = "hry") val hry: String,
    @Json(name = "losy") val losy: String,
    @Json(name = "loterie") val loterie: String
)
