/*
 * Singleton hd.d_2.b_2 whose a() always returns 0 and prints "EmptyContent".
 */
package httpcore

internal object EmptyContent : hd.d_2.b_2() {
    private val contentLength = 0L
    override fun a(): Long = contentLength
    override fun toString(): String = "EmptyContent"
}
