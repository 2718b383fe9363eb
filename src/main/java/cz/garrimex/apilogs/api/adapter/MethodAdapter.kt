/*
 * Maps HttpMethod values to their JSON names and back, using one lookup table for both directions.
 */
package cz.garrimex.apilogs.api.adapter

import apilogs.HttpMethod
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object MethodAdapter {

    private val names = mapOf(
        HttpMethod.GET to "GET",
        HttpMethod.POST to "POST"
    )

    @FromJson
    fun fromJson(value: String): HttpMethod? {
        // The search is linear and case-sensitive, and a string with no match gives null.
        return names.entries.firstOrNull { it.value == value }?.key
    }

    @ToJson
    fun toJson(reason: HttpMethod): String? {
        return names[reason]
    }
}
