package app.coroutines

import kotlinx.coroutines.Dispatchers

/**
 * Provides CoroutineDispatchers instance.
 */
internal object DispatchersProvider {

    /**
     * Creates instance of [CoroutineDispatchers].
     *
     * @return new instance of [CoroutineDispatchers]
     */
    fun createDispatchers(): CoroutineDispatchers {
        // Each call builds a new holder around the same shared dispatchers.
        return CoroutineDispatchers(
            io = Dispatchers.IO,
            main = Dispatchers.Main,
            default = Dispatchers.Default
        )
    }
}
