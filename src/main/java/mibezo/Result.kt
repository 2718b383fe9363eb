/*
 * Success or failure of a fetch; getValue yields the content for Success and null for Fail.
 */
package mibezo

sealed class Result<out T> {
    open fun getValue(): T? {
        return null
    }

    data class Success<T>(val content: T) : Result<T>() {
        override fun getValue(): T {
            return content
        }
    }

    data class Fail<T>(val throwable: Throwable) : Result<T>()
}
