/*
 * Tracking values for whether a game is played for fun or for money.
 */
package cz.garrimex.hry.tracking.model.screen

import androidx.annotation.Keep

@Keep
enum class GameMode(val value: String) {
    FUN("fun"),
    MONEY("money")
}
