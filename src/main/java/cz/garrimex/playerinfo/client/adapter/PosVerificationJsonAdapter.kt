package cz.garrimex.playerinfo.client.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import cz.garrimex.playerinfo.model.api.PosState

/**
 * Matches the constant name ignoring case. PosState has no fallback constant, so any other value
 * fails the parse.
 */
class PosVerificationJsonAdapter {

    @FromJson
    fun fromJson(value: String): PosState =
        PosState.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: throw JsonDataException("Unknown POS verification flag: $value")

    @ToJson
    fun toJson(value: PosState): String = value.name

    companion object {
        val instance = PosVerificationJsonAdapter()
    }
}
