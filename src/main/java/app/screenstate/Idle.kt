/*
 * Singleton state that extends SealedScreenState, not ScreenState.
 */
package app.screenstate

object Idle : SealedScreenState()
