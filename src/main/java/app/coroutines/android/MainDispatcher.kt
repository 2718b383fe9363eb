/*
 * Base for main-thread coroutine dispatchers that also provide Delay; subclasses must supply
 * immediate(), and timeouts fall back to Delay's default behaviour.
 */
package app.coroutines.android

import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
     override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle = super.invokeOnTimeout(timeMillis, block, context)
     abstract fun immediate(): MainDispatcher 
}
