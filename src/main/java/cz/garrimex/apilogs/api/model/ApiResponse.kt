/*
 * Holds a logged response's required integer status code and optional body text.
 */
package cz.garrimex.apilogs.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse(

    @Json(name = "Code")
    val code: Int,

    @Json(name = "Body")
    val body: String?
)
