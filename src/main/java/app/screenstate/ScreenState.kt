/*
 * Sealed base of screen states, each carrying screenName, empty unless given.
 */
package app.screenstate

sealed class ScreenState(open val screenName: String = "")
