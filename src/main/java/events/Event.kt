/*
 * Wraps a value that can be taken only once: the first getContentIfNotHandled call returns it, and
 * later calls return null. Equality and hashing ignore the handled flag.
 */
package events

class Event<out T>(private val content: T) {

    private var handled: Boolean = false

    fun getContentIfNotHandled(): T? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event<*>) return false

        return content == other.content
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Event(content=$content)"
    }
}
