/*
 * Parses and writes CalverioInfoResponse field by field, matching keys against a two-entry Options
 * table and handing the nested access object to the Access adapter obtained from Moshi. Fields may
 * arrive in any order; each is held in a nullable local until endObject, and only then are missing
 * ones reported.
 */
package cz.garrimex.hry.calverio.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CalverioInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalverioInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points", "access")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

    private val accessAdapter: JsonAdapter<Access> = moshi.adapter(Access::class.java, emptySet(), "access")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CalverioInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CalverioInfoResponse {
        var points: Int? = null
        var access: Access? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Index 0 is points; a JSON null here fails at once rather than being reported as
                // missing later.
                0 -> points = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                1 -> access = this.accessAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access", "access", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in declaration order, so an object missing both fields reports points first.
        return CalverioInfoResponse(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            access = access ?: throw Util.missingProperty("access", "access", reader)
        )
    }

    /**
     * Writes points before access, using the same key names that are read.
     */
    override fun toJson(writer: JsonWriter, value_: CalverioInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        this.intAdapter.toJson(writer, value_.points)
        writer.name("access")
        this.accessAdapter.toJson(writer, value_.access)
        writer.endObject()
    }
}
