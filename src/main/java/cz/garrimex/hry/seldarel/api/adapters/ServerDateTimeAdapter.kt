package cz.garrimex.hry.seldarel.api.adapters

import app.ui.CzechLocale

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Date time adapter for BONUS CONTEST endpoints
 *
 * Only the first 26 characters of the value are parsed, without any zone information.
 * The parsed date time is zoned with the app's zone and then converted to UTC.
 */
object ServerDateTimeAdapter {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")

    @FromJson fun fromJson(value: String?): LocalDateTime? = value?.let {
        // this is safe to do since our formatter with .SSSSSS length is used
        val noZone = it.take(26)
        ZonedDateTime
            // give it zone so we can convert it then to UTC
            .of(formatter.parse(noZone, LocalDateTime::from), CzechLocale.zoneId)
            .withZoneSameInstant(ZoneId.of("UTC"))
            .toLocalDateTime()
    }

    /**
     * Formats the value as given, with no conversion back from UTC.
     */
    @ToJson fun toJson(value: LocalDateTime?): String? = value?.let { formatter.format(value) }
}
