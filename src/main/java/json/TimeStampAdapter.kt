package json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * The chat's activity timestamps, asked for in the "ms" format: epoch milliseconds, read from a
 * number or a numeric string. A fraction of a millisecond is dropped. Written as a number.
 */
class TimeStampAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Long {
        val value = reader.nextString()
        return value.toLongOrNull() ?: BigDecimal(value).toLong()
    }

    @ToJson
    fun toJson(writer: JsonWriter, timestamp: Long) {
        writer.value(timestamp)
    }
}
