// Stand-in for com.dorsalin.sdk.models.DorsalinConfiguration of the Dorsalin SDK (no registry
// serves it): the project, its credentials and base URL, and the properties sent with every event.
package com.dorsalin.sdk.models

class DorsalinConfiguration(
    val projectToken: String,
    val authorization: String,
    val baseURL: String,
    val httpLoggingLevel: HttpLoggingLevel,
    val automaticSessionTracking: Boolean,
    val defaultProperties: HashMap<String, Any>
) {
    enum class HttpLoggingLevel { NONE }
}
