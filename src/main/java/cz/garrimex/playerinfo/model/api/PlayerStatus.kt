/*
 * Holds one player's id, status and two verification flags, each under a lower-case JSON key of
 * the same name, and all four are required.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatus(
    @Json(name = "playerid")
    val playerid: String,

    @Json(name = "status")
    val status: Status,

    @Json(name = "cddverificationflag")
    val cddverificationflag: CddState,

    @Json(name = "posverificationflag")
    val posverificationflag: PosState
)
