/*
 * Lists three restricted actions, bets, deposits and withdrawals, with no values.
 */
package app.login

enum class RestrictedAction {
    BETS, DEPOSIT, WITHDRAWALS
}
