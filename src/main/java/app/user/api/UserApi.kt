package app.user.api

/**
 * Retrofit service of the user endpoints on the scapi gateway. Nothing calls it yet, so it
 * declares no calls.
 */
interface UserApi
