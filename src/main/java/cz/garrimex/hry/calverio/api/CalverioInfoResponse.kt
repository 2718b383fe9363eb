/*
 * Pairs a required integer points total with the nested Access object.
 */
package cz.garrimex.hry.calverio.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalverioInfoResponse(
    @Json(name = "points") val points: Int,
    @Json(name = "access") val access: Access
)
