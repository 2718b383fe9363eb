/*
 * Session snapshot whose null playerId makes the repository hide the banner.
 */
package telvalio

data class PlayerSession(val playerId: String? = null)
