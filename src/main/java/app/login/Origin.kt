/*
 * Maps each origin to a one-character code, and NONE uses a space.
 */
package app.login

enum class Origin(val value: String) {
    NONE(" "), EXTERNAL("E"), CASHIER("C"), MONEY_REGISTRATION("M"), GAME("G")
}
