package cz.garrimex.playerinfo.client.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.playerinfo.model.api.CddState

/**
 * Matches the constant name ignoring case; an unrecognised flag reads as NOT_AVAILABLE.
 */
class CddVerificationJsonAdapter {

    @FromJson
    fun fromJson(value: String): CddState =
        CddState.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: CddState.NOT_AVAILABLE

    @ToJson
    fun toJson(value: CddState): String = value.name

    companion object {
        val instance = CddVerificationJsonAdapter()
    }
}
