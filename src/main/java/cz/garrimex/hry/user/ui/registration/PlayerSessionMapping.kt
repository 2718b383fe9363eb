/*
 * Copies the player id and session token from a PlayerSessionException into a PlayerSession.
 */
package cz.garrimex.hry.user.ui.registration

import playerapi.PlayerSessionException

fun PlayerSessionException.toPlayerSession() = PlayerSession(playerId, sessionToken)
