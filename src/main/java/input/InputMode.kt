/*
 * Wraps an input mode in an Int; toString names the two known values and prints Error for any
 * other value.
 */
package input

@JvmInline
value class InputMode(val value: Int) {

    companion object {
        val Touch = InputMode(1)
        val Keyboard = InputMode(2)
    }

    override fun toString(): String = when (value) {
        Touch.value -> "Touch"
        Keyboard.value -> "Keyboard"
        else -> "Error"
    }
}
