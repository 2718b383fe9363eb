/*
 * Helpers shared by the panic-button HTTP client: default request headers and a lenient JSON
 * config.
 */
package app.panicbutton

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import kotlinx.serialization.json.Json
import java.util.UUID

internal fun DefaultRequest.DefaultRequestBuilder.addApiHeaders(subscriptionKey: String) {
    header("Ocp-Apim-Subscription-Key", subscriptionKey)
    header("Referer", "mobileapp")
    // take(24) on a 36-character UUID string keeps the first four hex groups and the hyphen after
    // the fourth.
    val uuid64 = UUID.randomUUID().toString().take(24)
    header("X-BTMID", uuid64)
}

internal fun createJsonConfig(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
