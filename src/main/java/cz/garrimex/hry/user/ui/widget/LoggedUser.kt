/*
 * Credentials of a known player, with both id and token non-null.
 */
package cz.garrimex.hry.user.ui.widget

internal data class LoggedUser(
    override val playerId: String,
    override val token: String
) : UserCredentials(playerId, token)
