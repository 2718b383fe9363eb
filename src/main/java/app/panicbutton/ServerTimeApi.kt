/*
 * Fetches the server's clock as an Instant and falls back to the device clock on failure. The
 * client has no JSON support, so the body is read as a plain string and parsed by hand.
 */
package app.panicbutton

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class ServerTimeApi(
    private val baseUrl: String,
    private val subscriptionKey: String,
) {
    private val client by lazy {
        HttpClient {
            defaultRequest { addApiHeaders(subscriptionKey) }
        }
    }

    suspend fun fetchServerTime(): Instant {
        return try {
            // The response is a quoted local date-time in the Prague time zone
            LocalDateTime.parse(client.get("${baseUrl}time").body<String>().removeSurrounding("\"")).toInstant(TimeZone.of("Europe/Prague"))
        } catch (e: Exception) {
            Napier.e("Server time", e)
            // Any error, including a malformed date-time, returns device time, so callers can't
            // tell server time from local time.
            Clock.System.now()
        }
    }
}
