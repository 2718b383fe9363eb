/*
 * Envelope whose required data key carries the PlayerStatus.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatusResponse(
    @Json(name = "data") val data: PlayerStatus,
)
