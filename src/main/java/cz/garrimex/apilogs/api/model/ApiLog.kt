/*
 * Holds one logged API call: when it happened, its request, an optional response and its duration,
 * under capitalized JSON keys.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ApiLog(

    @Json(name = "Timestamp")
    val timestamp: Date,

    @Json(name = "Request")
    val request: ApiRequest,

    @Json(name = "Response")
    val response: ApiResponse?,

    @Json(name = "Duration")
    val duration: Long
)
