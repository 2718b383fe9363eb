/*
 * Holds one player entry decoded from JSON, with every property nullable; the key "logedPlayer"
 * fills loggedPlayer.
 */
package cz.garrimex.hry.seldarel.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PlayerResponse(
    @Json(name = "logedPlayer")
    val loggedPlayer: Boolean?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "points")
    val points: BigDecimal?,

    @Json(name = "rank")
    val rank: Int?
)
