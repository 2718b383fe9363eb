package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Date of the player's last bet in each vertical; any of them may be missing.
 */
@JsonClass(generateAdapter = true)
data class LastBetsDate(
    @Json(name = "hry") val hry: LocalDate?,
    @Json(name = "kurzovesazky") val kurzovesazky: LocalDate?,
    @Json(name = "losy") val losy: LocalDate?,
    @Json(name = "loterie") val loterie: LocalDate?
)
