/*
 * Four display styles for a player; @Keep stops shrinking from removing or renaming them.
 */
package cz.garrimex.hry.seldarel.model

import androidx.annotation.Keep

@Keep
enum class PlayerUiType {
    NORMAL,
    GREEN_HIGHLIGHT,
    WHITE_HIGHLIGHT,
    DIMMED
}
