/*
 * Converts ISO-8601 date-time strings to LocalDateTime and back for Moshi through the @FromJson
 * and @ToJson pair, and passes null through as null both ways.
 */
package cz.garrimex.hry.mibezo.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object UTCDateTimeAdapter {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    @FromJson
    fun fromJson(timeUtc: String?): LocalDateTime? {
        // ISO_DATE_TIME also accepts a trailing offset or zone, and LocalDateTime::from discards
        // it without shifting the time.
        return timeUtc?.let { formatter.parse(it, LocalDateTime::from) }
    }

    @ToJson
    fun toJson(timeUtc: LocalDateTime?): String? {
        return timeUtc?.let { formatter.format(it) }
    }

}
