/*
 * Four header kinds as constants; @Keep stops code shrinking from removing or renaming them.
 */
package cz.garrimex.hry.bonuses.model.enum_

import androidx.annotation.Keep

@Keep
enum class BonusHeaderType {
    HOW_TO_GET_BONUS, CONDITIONS, VALID_FOR, RELATED_GAMES
}
