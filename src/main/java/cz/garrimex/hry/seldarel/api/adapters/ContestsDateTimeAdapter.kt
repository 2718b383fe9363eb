/*
 * Converts between JSON strings in the second-precision pattern yyyy-MM-dd'T'HH:mm:ss and
 * LocalDateTime, and passes null through unchanged in both directions.
 */
package cz.garrimex.hry.seldarel.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ContestsDateTimeAdapter {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * Text with fractional seconds or a zone suffix does not match the pattern, so parsing throws.
     */
    @FromJson fun fromJson(value: String?): LocalDateTime? {
        return value?.let { formatter.parse(value, LocalDateTime::from) }
    }

    @ToJson fun toJson(value: LocalDateTime?): String? {
        return value?.let { formatter.format(value) }
    }
}
