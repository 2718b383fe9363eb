/*
 * Five game categories; ALL, FAVOURITE, RECOMMENDED, FILTERED and SEARCHED are the only values.
 */
package cz.garrimex.envelope.games.model.enums

enum class GameCategory {
    ALL, FAVOURITE, RECOMMENDED, FILTERED, SEARCHED
}
