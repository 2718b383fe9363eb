/*
 * Moshi adapter that maps GameOrientation to its string value and back; an unknown string decodes
 * to null instead of throwing.
 */
package cz.garrimex.hry.games.model.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.hry.games.model.enums.GameOrientation

object GameOrientationAdapter {

    @ToJson
    fun toJson(orientation: GameOrientation): String = orientation.value

    @FromJson
    fun fromJson(value: String): GameOrientation? =
        GameOrientation
            .values()
            .firstOrNull { it.value == value }
}
