/*
 * Maps game verticals to string codes, with no_vertical as an explicit value.
 */
package cz.garrimex.envelope.tracking.model.screen

enum class VerticalCode(val value: String) {
    GAME("hry"),
    GAME_LIVE("hry-live"),
    NO_VERTICAL("no_vertical")
}
