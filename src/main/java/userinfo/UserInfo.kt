package userinfo

/**
 * The logged-in player as the chat sees him: the session is opened with his e-mail and player id
 * and keyed with his session token. All are null for an anonymous chat.
 */
data class UserInfo(
    val playerId: String?,
    val email: String?,
    val token: String?
)
