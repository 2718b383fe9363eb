/*
 * Describes one game in the recent-wins data: id and name are required, while imageUrl may be null
 * or absent.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentWinsGameDto(
    @Json(name = "id")
    val id: Int,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "name")
    val name: String,
)
