/*
 * Stored HTTP request with URL and method, and optional body and headers as strings.
 */
package app.db

import apilogs.HttpMethod

data class DbRequest(
    val id: Long? = null,
    val url: String,
    val method: HttpMethod,
    val body: String?,
    val headers: String?
)
