/*
 * Builds the UserEntity saved after login from the personal details, session token and login time.
 * It also derives the AuthRequest from a stored entity.
 */
package app.mapper

import app.userdata.UserEntity
import cz.garrimex.hry.games.model.requests.AuthRequest
import cz.garrimex.lansaro.model.response.login.PersonalDetails

class UserEntityMapper {

  fun toUserEntity(
    personalDetails: PersonalDetails?,
    isRestricted: Boolean,
    token: String?,
    loginTimestamp: Long
  ): UserEntity {
    // checkNotNull throws IllegalStateException with this message. The player id and token are
    // checked the same way, so any missing one stops the mapping.
    val requiredPersonalDetails = checkNotNull(personalDetails) { "Personal details should not be null!" }

    with(requiredPersonalDetails) {
      val firstname = firstname
      val lastname = lastname
      val currencycode = currencyCode
      val languageCode = languageCode

      val requiredPlayerId = checkNotNull(playerId) { "Player has to have valid player id!" }

      val balance = balance

      val requiredToken = checkNotNull(token) { "Player has to have valid session token!" }

      // The arguments are positional, and loginTimestamp fills two slots. Reordering UserEntity's
      // constructor parameters of the same type would silently swap values here.
      return UserEntity(
        firstname,
        lastname,
        currencycode,
        languageCode,
        requiredPlayerId,
        balance,
        loginTimestamp,
        requiredToken,
        loginTimestamp,
        isRestricted = isRestricted
      )
    }
  }

  fun toAuthRequest(userEntity: UserEntity) = AuthRequest(userEntity.playerId, userEntity.token)
}
