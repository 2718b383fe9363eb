/*
 * Game providers, each with its apiName string; EGT's apiName is amusnet, not its constant name.
 */
package app.jackpot2

enum class GameProvider(val apiName: String) {
    APOLLO("apollo"),
    KAJOT("kajot"),
    SYNOT("synot"),
    TECH4BET("tech4bet"),
    ADELL("adell"),
    EGT("amusnet"),
    EGAMING("e-gaming")
}
