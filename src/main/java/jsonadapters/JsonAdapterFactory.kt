package jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Supplies the date-time adapter the player-info models need: ISO local date-times, null kept as
 * null. Every other type is left to the adapters after this one.
 */
class JsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (type == LocalDateTime::class.java && annotations.isEmpty()) LocalDateTimeAdapter.nullSafe() else null

    private object LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {
        private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        override fun fromJson(reader: JsonReader): LocalDateTime = LocalDateTime.parse(reader.nextString(), formatter)

        override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
            writer.value(value?.let { formatter.format(it) })
        }
    }
}
