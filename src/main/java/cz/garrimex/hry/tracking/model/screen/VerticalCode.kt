/*
 * Tracking codes for the product vertical, with NO_VERTICAL when none applies.
 */
package cz.garrimex.hry.tracking.model.screen

import androidx.annotation.Keep

@Keep
enum class VerticalCode(val value: String) {
    GAME("hry"),
    NO_VERTICAL("no_vertical"),
}
