/*
 * Maps a JSON object's required "denied" field to a Boolean flag.
 */
package cz.garrimex.hry.calverio.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Access(
    @Json(name = "denied") val denied: Boolean
)
