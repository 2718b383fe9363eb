/*
 * Wraps outgoing Ktor request content so its bytes are read from one channel that reports progress
 * to a listener. Each kind of delegate is turned into a ByteReadChannel once, when the object is
 * built; readFrom wraps that channel with observable, passing the call context, the delegate's
 * length and the listener. Length, type and status come from the delegate unchanged.
 */
package observable

import httpcore.observable
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

internal class ObservableContent(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val listener: suspend (bytesSentTotal: Long, contentLength: Long?) -> Unit
) : OutgoingContent.ReadChannelContent() {
    /**
     * Runs at construction: for write-channel content a writer coroutine starts at once under the
     * call context and pipes the delegate's output into the channel read here.
     */
    private val content = when (delegate) {
        is OutgoingContent.WriteChannelContent -> with(GlobalScope) {
            // autoFlush makes each write visible to the reader without waiting for the buffer to
            // fill.
            writer(callContext, autoFlush = true) { delegate.writeTo(channel) }.channel
        }
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ProtocolUpgrade -> error("Protocol upgrade content is not supported: $delegate")
    }

    /**
     * May be null when the length is unknown; it is handed to the listener as is.
     */
    override val contentLength: Long?
        get() = delegate.contentLength
    override val contentType: ContentType?
        get() = delegate.contentType
    override val status: HttpStatusCode?
        get() = delegate.status

    /**
     * Each call wraps the one channel built at construction.
     */
    override fun readFrom(): ByteReadChannel =
        content.observable(callContext, contentLength, listener)
}
