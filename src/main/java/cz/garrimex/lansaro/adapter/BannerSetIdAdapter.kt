/*
 * Converts Level values to and from one-letter JSON strings for Moshi, with both directions
 * reading the same labels table.
 */
package cz.garrimex.lansaro.adapter

import app.login.Level
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BannerSetIdAdapter {

    private val labels = mapOf(
        Level.A to "A",
        Level.B to "B",
        Level.C to "C",
        Level.D to "D",
        Level.E to "E",
        Level.F to "F"
    )

    @FromJson
    fun fromJson(value: String): Level? = labels.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(setId: Level): String? = labels[setId]
}
