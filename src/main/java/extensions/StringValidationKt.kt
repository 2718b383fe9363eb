/*
 * Predicates for checking input text: length, letters, digits, email form and ASCII letters or
 * digits only.
 */
package extensions

import androidx.core.util.PatternsCompat

fun CharSequence.hasMinLength(length: Int): Boolean {
    return (this.length >= length)
}

fun String.containsLetter(): Boolean {
    return this.any { it.isLetter() }
}

fun String.containsDigit(): Boolean {
    return this.any { it.isDigit() }
}

fun CharSequence.isValidEmail(): Boolean {
    return PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()
}

private val alphanumericRegex = Regex("^[A-Za-z0-9]+")

/**
 * matches needs the whole string to fit, so empty input returns false.
 */
fun String.isAlphanumeric(): Boolean {
    return alphanumericRegex.matches(this)
}
