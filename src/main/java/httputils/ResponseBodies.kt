package httputils

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody

/**
 * Reads the whole body and returns a copy of it, so it can be read as text while this body stays
 * readable. Throws IOException when the body cannot be read.
 */
fun ResponseBody.readBody(): ResponseBody {
    val source = source()
    source.request(Long.MAX_VALUE)
    val buffer = source.buffer.clone()
    return buffer.asResponseBody(contentType(), buffer.size)
}
