/*
 * Builds a response by reading every field from responseData once, at construction, so later
 * property reads never go back to it.
 */
package app.http

import gd.l_2
import gd.v_2
import gd.w_2
import io.ktor.utils.io.ByteReadChannel

/**
 * Default HTTP response implementation.
 */

class DefaultHttpResponse(
        override val call: Tc.b_2,
        responseData: cd.g_2
) : HttpResponse() {
    override val coroutineContext: ie.g_2 = responseData.b()
    override val status: v_2 = responseData.g()
    private val version: l_2 = responseData.c()
    override val requestTime: nd.b_2 = responseData.d()
    override val responseTime: nd.b_2 = responseData.e()
    /**
     * A body that is not a ByteReadChannel, including null, becomes an empty channel rather than
     * an error.
     */
    override val content: ByteReadChannel = (responseData.a() as? ByteReadChannel) ?: ByteReadChannel.Empty
    override val headers: w_2 = responseData.f()

    /**
     * The version stays private and is exposed only through this override.
     */
    override fun a(): l_2 = version
}
