/*
 * Converts RecentWinsGameDto to and from a JSON object, using Int and String adapters that are
 * looked up from Moshi once at construction. fromJson accepts keys in any order and skips unknown
 * ones. It rejects a JSON null for id or name straight away, and reports either one as missing if
 * it is still absent after the object ends. toJson writes id, imageUrl and name, in that order.
 */
package cz.garrimex.hry.mibezo.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentWinsGameDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentWinsGameDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Both String adapters come from the same lookup and differ only in declared type, so the null
     * check for name is the explicit throw in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun fromJson(reader: JsonReader): RecentWinsGameDto {
        var id: Int? = null
        var imageUrl: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws unexpectedNull here, rather than missingProperty
                // later.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // There is no null check here, so an explicit JSON null and an absent key both
                // leave imageUrl null.
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecentWinsGameDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl = imageUrl,
                name = name ?: throw Util.missingProperty("name", "name", reader)
              )
    }

    override fun toJson(writer: JsonWriter, value_: RecentWinsGameDto?) {
        if (value_  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 39 = 21 + 17 + 1, the exact length of the resulting string.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("RecentWinsGameDto")
            .append(')') }
}
