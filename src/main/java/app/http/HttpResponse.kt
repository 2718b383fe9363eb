package app.http

import gd.r_2
import gd.v_2
import gd.w_2
import io.ktor.utils.io.ByteReadChannel
import Mf.M_2

/**
 * HTTP response representation.
 */

abstract class HttpResponse : r_2, M_2 {
    /**
     * Prints the request URL and every header, values included, whenever logged.
     */
    override fun toString(): String = "HttpResponse[${request.url}, $headers]"

    /**
     * Call this was executed on.
     */
    abstract val call: Tc.b_2

    /**
     * Status of this response.
     */
    abstract val status: v_2

    /**
     * Time at which the request was sent.
     */
    abstract val requestTime: nd.b_2

    /**
     * Time at which the response was received.
     */
    abstract val responseTime: nd.b_2

    /**
     * Response content.
     */
    abstract val content: ByteReadChannel

    /**
     * Response headers.
     */
    abstract val headers: w_2
}
