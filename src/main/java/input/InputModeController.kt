/*
 * Keeps the current input mode in an observable holder built from the initial mode;
 * currentInputMode reads it and setInputMode replaces it.
 */
package input

import K.l1_2
import K.p0_2

class InputModeController(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {

    private val inputMode: p0_2<InputMode> = l1_2.h(initialInputMode)


    override fun currentInputMode(): InputMode = inputMode.value

    fun setInputMode(mode: InputMode) {
        this@InputModeController.inputMode.value = mode
    }
}
