/*
 * Pairs the fun and money game modes with their lowercase string values.
 */
package cz.garrimex.envelope.tracking.model.screen

enum class GameMode(val value: String) {
    FUN("fun"), MONEY("money")
}
