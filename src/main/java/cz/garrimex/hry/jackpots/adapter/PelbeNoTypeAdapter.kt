/*
 * Lets Moshi read and write JackpotAggregate as its rawValue string, with unmatched strings read
 * as null.
 */
package cz.garrimex.hry.jackpots.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.jackpot2.JackpotAggregate

object PelbeNoTypeAdapter {

    @FromJson
    fun fromJson(value: String): JackpotAggregate? {
        // Unknown values give null instead of an exception.
        return JackpotAggregate.values().find { it.rawValue == value }
    }

    @ToJson
    fun toJson(type: JackpotAggregate): String {
        return type.rawValue
    }
}
