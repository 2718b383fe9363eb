/*
 * Orientations with the lowercase string values that GameOrientationAdapter reads and writes.
 */
package cz.garrimex.hry.games.model.enums

import androidx.annotation.Keep

@Keep
enum class GameOrientation(val value: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape"),
    SENSOR("sensor")
}
