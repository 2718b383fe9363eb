/*
 * Converts GameType values to and from JSON strings for Moshi through one table, so a new type
 * needs only a new entry here.
 */
package cz.garrimex.lansaro.adapter

import app.login.GameType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object GameVerticalTypeAdapter {
    private val labels = mapOf(
        GameType.BINGO to "Bingo",
        GameType.E_SCRATCH to "eScratch",
        GameType.INSTANT to "Instant",
        GameType.DRAW_BASED to "DrawBased",
        GameType.SPORTS_BETTING to "SportsBetting",
    )

    @FromJson
    fun fromJson(value: String): GameType? = labels.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(setId: GameType): String? = labels[setId]
}
