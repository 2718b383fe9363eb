/*
 * Request with limit, offset, search text and a vendors list of integers, all optional and
 * defaulting to null.
 */
package cz.garrimex.hry.games.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameRequest(
    @Json(name = "limit")
    val limit: Int? = null,

    @Json(name = "offset")
    val offset: Int? = null,

    @Json(name = "searchText")
    val searchText: String? = null,

    @Json(name = "vendors")
    val vendors: List<Int>? = null
)
