/*
 * The two carousel kinds; @Keep preserves the constant names from shrinking.
 */
package cz.garrimex.hry.games.model.enums

import androidx.annotation.Keep

@Keep
enum class CarouselType {
    MOST_PLAYED_GAMES,
    NEW_GAMES
}
