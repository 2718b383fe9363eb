/*
 * A Moshi adapter pair for LocalDate in ISO yyyy-MM-dd form; null passes through unchanged both
 * ways.
 */
package cz.garrimex.playerinfo.client.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Reads ISO dates. A date-time value keeps only its date part.
 */
class LocalDateAdapter {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Text from the first 'T' on is dropped; a value without 'T' is parsed whole, and any other
     * shape throws DateTimeParseException.
     */
    @FromJson
    fun fromJson(value: String?): LocalDate? =
        value?.let { LocalDate.parse(it.substringBefore('T'), formatter) }

    @ToJson
    fun toJson(value: LocalDate?): String? = value?.let { formatter.format(it) }

    companion object {
        val instance = LocalDateAdapter()
    }
}
