/*
 * Sealed base for user credentials, with optional player id and token.
 */
package cz.garrimex.hry.user.ui.widget

sealed class UserCredentials(
    open val playerId: String? = null,
    open val token: String? = null
)
