package app.passwords

/**
 * Whether a typed password meets one rule.
 */
data class PasswordResetStatus(val type: PasswordRule, val isValid: Boolean) {

    companion object {
        fun from(password: String, rule: PasswordRule) = PasswordResetStatus(rule, rule.isMetBy(password))
    }
}
