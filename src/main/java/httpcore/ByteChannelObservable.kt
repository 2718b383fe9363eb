/*
 * Returns a new g_2 built by q_2.b that passes each chunk from source through one pooled buffer
 * into c().f, calling listener with the running byte total after every chunk.
 */
package httpcore

import Mf.s0_2
import io.ktor.utils.io.g_2
import io.ktor.utils.io.i_2

fun g_2.observable(
    context: ie.g_2,
    contentLength: Long?,
    listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit
): g_2 = io.ktor.utils.io.q_2.b(
    s0_2.s,
    context,
    true
) {
    val source = this@observable
    val pool = vd.a_2.a()
    val buffer = pool.borrow()
    try {
        // A null length reaches the listener as -1, so 300 bytes of unknown length gives
        // listener(300, -1).
        val contentLength: Long = contentLength ?: -1
        var bytesSentTotal: Long = 0
        while (!source.k()) {
            val bytesRead = i_2.b(source, buffer)
            c().f(buffer, 0, bytesRead)
            bytesSentTotal += bytesRead
            listener(bytesSentTotal, contentLength)
        }
        val cause = source.d()
        c().b(cause)
        if (cause == null && bytesSentTotal == 0L) { // there could be no progress for an empty body
            listener(bytesSentTotal, contentLength)
        }
    } finally {
        // Runs in finally, so the buffer goes back to the pool even when the listener throws.
        pool.L0(buffer)
    }
}.c()
