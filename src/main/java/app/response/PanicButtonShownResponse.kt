package app.response

import kotlinx.serialization.Serializable

/**
 * Remote config flag telling whether the panic button is shown.
 */
@Serializable
data class PanicButtonShownResponse(
    val isPanicButtonShown: Boolean
)
