/*
 * Categories of the game list; @Keep preserves their names from shrinking.
 */
package cz.garrimex.hry.games.model.enums

import androidx.annotation.Keep

@Keep
enum class GameCategory {
    ALL,
    FAVOURITE,
    RECOMMENDED,
    FILTERED,
    SEARCHED,
    CONTEST
}
