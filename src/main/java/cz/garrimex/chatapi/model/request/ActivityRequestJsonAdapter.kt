/*
 * Reads and writes ActivityRequest as a JSON object with the keys Message and Type. fromJson makes
 * one pass over the object and records in a bit mask whether Type was present. If it was, the
 * plain constructor is used; if not, a reflected constructor lets Kotlin fill in the MESSAGE
 * default.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.chatapi.model.enums.ActivityType
import java.lang.reflect.Constructor

@Suppress("unused")
class ActivityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityRequest>() {
    /**
     * selectName returns the index in this list, so 0 means Message, 1 means Type and -1 means an
     * unlisted key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Message", "Type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val typeAdapter: JsonAdapter<ActivityType> = moshi.adapter(ActivityType::class.java, emptySet(), "type")

    /**
     * Caches the reflected default-argument constructor; a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ActivityRequest>? = null

    override fun fromJson(reader: JsonReader): ActivityRequest {
        var message: String? = null
        var type: ActivityType? = null
        // Starts with all bits set; bit 1 (value 2) stands for the type parameter, which has a
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here, while an absent key is caught later
                // as missingProperty.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "Message", reader)
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                    mask = mask and -3 // clear mask bit for 'type'
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -3) {
            // 'type' was read, so no default value is needed
            return ActivityRequest(
                message = message ?: throw Util.missingProperty("message", "Message", reader),
                type = type!!
            )
        }

        // Not all parameters were passed to the constructor so lookup the constructor
        val localConstructor =
            constructorRef ?: ActivityRequest::class.java.getDeclaredConstructor(
                String::class.java,
                ActivityType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: {"Message":"hi"} leaves mask at -1 and type null, so Kotlin substitutes
        // MESSAGE; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            message ?: throw Util.missingProperty("message", "Message", reader),
            type,
            mask,
            null
        )
    }

    /**
     * Always writes both keys, Message first and then Type.
     */
    override fun toJson(writer: JsonWriter, value: ActivityRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("Message")
        stringAdapter.toJson(writer, value.message)
        writer.name("Type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ActivityRequest").append(')')
    }
}
