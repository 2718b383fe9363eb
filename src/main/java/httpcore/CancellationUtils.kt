package httpcore

import java.util.concurrent.CancellationException

/**
 * Returns the first cause that is not a cancellation, or this when none exists.
 */
internal fun Throwable.unwrapCancellation(): Throwable {
    var cause: Throwable = this

    while (cause is CancellationException) {
        // a cancellation that is its own cause cannot be unwrapped further
        if (cause == cause.cause) return this
        cause = cause.cause ?: return this
    }

    return cause
}
