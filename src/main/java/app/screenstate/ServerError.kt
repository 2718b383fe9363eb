/*
 * Dialog error state that toScreenState returns for an HttpException.
 */
package app.screenstate

data class ServerError(override val screenName: String = "") : ScreenState(), DialogErrorState
