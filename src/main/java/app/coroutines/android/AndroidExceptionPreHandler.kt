/*
 * Coroutine exception handler that, only on API levels 26 and 27, passes each exception to the
 * Thread uncaught-exception pre-handler, which it finds by reflection. The lookup result is cached
 * in a volatile field that starts as this object as a not-looked-up marker. It then holds the
 * Method, or null when the method is missing or not public static.
 */
package app.coroutines.android

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class AndroidExceptionPreHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    private fun getPreHandler(): Method? {
        val cur = _preHandler
        // Two threads racing on the first call may both look up and store the same result.
        if (cur !== this) return cur as Method?
        var ph: Method? = null
        try {
            ph = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (e: Throwable) {} // method unavailable: remember that there is no pre-handler
        _preHandler = ph
        return ph
    }

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // On other API levels the exception is ignored; invoke(null) works because the method is
        // static.
        if (Build.VERSION.SDK_INT in 26..27) {
            (getPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
