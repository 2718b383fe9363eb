/*
 * Exposes a ScreenStateHolder; retry does nothing unless overridden.
 */
package app.screenstate

interface ScreenHost {

    val stateHolder: ScreenStateHolder

    fun retry() {}
}
