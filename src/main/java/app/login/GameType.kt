/*
 * Lists five game categories as plain constants with no attached values.
 */
package app.login

enum class GameType {
    BINGO, E_SCRATCH, INSTANT, DRAW_BASED, SPORTS_BETTING
}
