/*
 * Envelope whose required data key carries the PlayerInfo.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerInfoResponse(
    @Json(name = "data") val content: PlayerInfo,
)
