/*
 * Exception holding a player ID and session token, with no message or cause set.
 */
package playerapi

class PlayerSessionException(val playerId: String, val sessionToken: String) : Exception()
