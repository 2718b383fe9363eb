package app.http

import io.ktor.http.Headers
import io.ktor.http.HttpMessage
import io.ktor.http.HttpStatusCode
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.CoroutineScope

/**
 * HTTP response representation.
 */

abstract class HttpResponse : HttpMessage, CoroutineScope {
    /**
     * Prints the request URL and every header, values included, whenever logged.
     */
    override fun toString(): String = "HttpResponse[${call.request.url}, $headers]"

    /**
     * Call this was executed on.
     */
    abstract val call: HttpClientCall

    /**
     * Status of this response.
     */
    abstract val status: HttpStatusCode

    /**
     * Time at which the request was sent.
     */
    abstract val requestTime: GMTDate

    /**
     * Time at which the response was received.
     */
    abstract val responseTime: GMTDate

    /**
     * Response content.
     */
    abstract val content: ByteReadChannel

    /**
     * Response headers.
     */
    abstract override val headers: Headers
}
