package app.user.auth

/**
 * Authenticates the current user. Provided by AppModule; nothing calls it yet, so it declares no
 * calls.
 */
interface UserAuthenticator
