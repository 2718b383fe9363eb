/*
 * Groups the io, main and default dispatchers into one value that can be passed around.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

class CoroutineDispatchers(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
