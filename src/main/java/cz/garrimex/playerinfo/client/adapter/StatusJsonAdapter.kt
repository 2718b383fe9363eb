package cz.garrimex.playerinfo.client.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.playerinfo.model.api.Status

/**
 * Matches the constant name ignoring case; an unrecognised status reads as UNKNOWN.
 */
class StatusJsonAdapter {

    @FromJson
    fun fromJson(value: String): Status =
        Status.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Status.UNKNOWN

    @ToJson
    fun toJson(value: Status): String = value.name

    companion object {
        val instance = StatusJsonAdapter()
    }
}
