/*
 * Converts EGamingRequest to and from JSON, reading filters as an untyped value through Moshi's
 * Any adapter. Because filters has a Kotlin default, fromJson records in a bit mask which
 * parameters were read and picks the constructor from that mask.
 */
package cz.garrimex.hry.jackpots.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EGamingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EGamingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filters")

    private val filtersAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java,
        emptySet(),
        "filters")

    override fun toString(): String = "GeneratedJsonAdapter(${"EGamingRequest"})"

    /**
     * The reflective lookup of Kotlin's default-argument constructor is done once and reused; a
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<EGamingRequest>? = null

    override fun fromJson(reader: JsonReader): EGamingRequest {
        var filters: Any? = null
        // All bits start set, meaning every defaultable parameter is absent; bit 0 is cleared once
        // filters has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filters = filtersAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("filters", "filters", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with filters present mask0 is 0xfffffffe, so the plain constructor runs; with
        // no filters key mask0 stays -1, and bit 0 tells the default-argument constructor to use
        // Any().
        if (mask0 == 0xfffffffe.toInt()) {
            return EGamingRequest(
                filters = filters as Any
            )
        } else {
            val localConstructor: Constructor<EGamingRequest> = this.constructorCache ?:
                    EGamingRequest::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            return localConstructor.newInstance(
                filters,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EGamingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filtersAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }
}
