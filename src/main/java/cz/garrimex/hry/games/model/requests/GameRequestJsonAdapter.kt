/*
 * Converts GameRequest to and from a JSON object with keys limit, offset, searchText and vendors.
 * Three adapters from Moshi handle the values: one for boxed integers shared by limit and offset,
 * one for strings and one for a list of integers. Reading fills locals as keys arrive in any order
 * and builds the request after the object ends. Writing always emits all four keys in declaration
 * order.
 */
package cz.garrimex.hry.games.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameRequest>() {
    private val options: Options = Options.of("limit", "offset", "searchText", "vendors")

    /**
     * The boxed Integer type lets a JSON null come back as a Kotlin null instead of failing as a
     * primitive int.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "limit")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "searchText")

    /**
     * Types.newParameterizedType builds the runtime type List<Integer>, because a plain class
     * literal cannot carry the element type.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Int::class.javaObjectType
        ),
        emptySet(),
        "vendors"
    )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GameRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GameRequest {
        var limit: Int? = null
        var offset: Int? = null
        var searchText: String? = null
        var vendors: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The Options order gives 0 limit, 1 offset, 2 searchText and 3 vendors, so
            // {"offset":20,"limit":10} yields limit 10 and offset 20.
            when (reader.selectName(options)) {
                0 -> limit = intAdapter.fromJson(reader)
                1 -> offset = intAdapter.fromJson(reader)
                2 -> searchText = stringAdapter.fromJson(reader)
                3 -> vendors = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameRequest(
            limit = limit,
            offset = offset,
            searchText = searchText,
            vendors = vendors
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GameRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("searchText")
        stringAdapter.toJson(writer, value_.searchText)
        writer.name("vendors")
        nullableListOfIntAdapter.toJson(writer, value_.vendors)
        writer.endObject()
    }
}
