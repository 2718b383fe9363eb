/*
 * Login state; the hub connects only when both fields are non-null.
 */
package signalr.auth

data class UserProperties(
    val playerId: String?,
    val sessionToken: String?,
)
