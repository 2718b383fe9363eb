package app.user.auth

import app.user.UserRepository

/**
 * The UserAuthenticator backed by the user repository.
 */
class DefaultUserAuthenticator(private val userRepository: UserRepository) : UserAuthenticator
