/*
 * Moshi adapter that converts LocalDateTime to and from text in the pattern yyyy-MM-dd'T'HH:mm:ss,
 * with no zone or fractional seconds.
 */
package cz.garrimex.hry.splash.banner.model

import android.annotation.SuppressLint
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.ui.CzechLocale

@SuppressLint("NewApi")
internal object BannersDateTimeAdapter {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withLocale(CzechLocale.locale)

    /**
     * Text that does not match the pattern exactly makes parse throw DateTimeParseException.
     */
    @FromJson fun fromJson(value: String): LocalDateTime =  formatter.parse(value, LocalDateTime::from)

    @ToJson fun toJson(value: LocalDateTime): String  = formatter.format(value)
}
