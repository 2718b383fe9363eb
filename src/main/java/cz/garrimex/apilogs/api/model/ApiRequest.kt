/*
 * Holds a logged request's URL and HTTP method, both required, plus optional body and headers kept
 * as plain strings.
 */
package cz.garrimex.apilogs.api.model

import apilogs.HttpMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiRequest(

    @Json(name = "Url")
    val url: String,

    @Json(name = "Method")
    val method: HttpMethod,

    @Json(name = "Body")
    val body: String?,

    @Json(name = "Headers")
    val headers: String?
)
