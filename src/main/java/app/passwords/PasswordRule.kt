package app.passwords

import extensions.containsDigit
import extensions.containsLetter
import extensions.hasMinLength

/**
 * The rules a new password must meet; the reset screen lists each with whether it is met.
 */
enum class PasswordRule(val isMetBy: (String) -> Boolean) {
    LENGTH({ it.hasMinLength(8) }),
    LETTER({ it.containsLetter() }),
    NUMBER({ it.containsDigit() }),
    SPECIAL_CHAR({ password -> password.any { !it.isLetterOrDigit() } })
}
