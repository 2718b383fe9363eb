/*
 * Converts Date values to and from JSON strings through one shared SimpleDateFormat, and both
 * directions lock on that formatter.
 */
package cz.garrimex.apilogs.api.adapter

import android.annotation.SuppressLint
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateAdapter {

    @SuppressLint("SimpleDateFormat")
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

    @FromJson
    @Throws(ParseException::class)
    fun fromJson(date: String): Date {
        // SimpleDateFormat keeps mutable state, so concurrent calls must not use it without the
        // lock. Malformed input throws ParseException.
        return synchronized(format) { format.parse(date) }
    }

    @ToJson
    fun toJson(date: Date): String {
        return synchronized(format) { format.format(date) }
    }
}
