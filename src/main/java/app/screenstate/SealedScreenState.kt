/*
 * Sealed base that Idle extends; unrelated to ScreenState.
 */
package app.screenstate

sealed class SealedScreenState
