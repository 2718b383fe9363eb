package http2

import java.io.IOException

/**
 * 流被重置时抛出的异常，携带错误码。
 */
class StreamResetException(
    @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
