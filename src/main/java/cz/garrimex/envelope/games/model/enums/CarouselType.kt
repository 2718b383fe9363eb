/*
 * Two carousel kinds, MOST_PLAYED_GAMES and NEW_GAMES, with no other values.
 */
package cz.garrimex.envelope.games.model.enums

enum class CarouselType {
    MOST_PLAYED_GAMES,
    NEW_GAMES
}
