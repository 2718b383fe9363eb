/*
 * Creates the main dispatcher once, at load time, by wrapping an asynchronous Handler on the main
 * Looper in HandlerContext. Any exception there is caught and leaves main null. createHandler
 * picks the construction by API level: from P on, it calls the static createAsync factory. Below
 * P, it uses the hidden three-argument constructor with async set to true, or a plain Handler if
 * that constructor is missing.
 */
package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
internal val main: MainDispatcher? = runCatching {
    HandlerContext(
        createHandler(
            Looper.getMainLooper(),
            true
        )
    )
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler = if (async) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent; fall back to a plain Handler.
            Handler(looper)
        }
    }
} else {
    Handler(looper)
}

/**
 * Wraps any caller-supplied handler, under the given name, as a MainDispatcher.
 */
fun asHandlerDispatcher(handler: Handler, name: String): MainDispatcher = HandlerContext(handler, name)
