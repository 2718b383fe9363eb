/*
 * Singleton ScreenState for which ScreenStateHolder's readyFlag is true.
 */
package app.screenstate

object Ready : ScreenState()
