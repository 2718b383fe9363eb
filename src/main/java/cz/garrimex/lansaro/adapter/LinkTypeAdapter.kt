/*
 * Maps Origin values to and from one-character JSON codes for Moshi, using a single table searched
 * in both directions.
 */
package cz.garrimex.lansaro.adapter

import app.login.Origin
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LinkTypeAdapter {

    private val labels = mapOf(
        Origin.NONE to " ",
        Origin.EXTERNAL to "E",
        Origin.CASHIER to "C",
        Origin.MONEY_REGISTRATION to "M",
        Origin.GAME to "G"
    )

    @FromJson
    fun fromJson(value: String): Origin? = labels.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(setId: Origin): String? = labels[setId]
}
