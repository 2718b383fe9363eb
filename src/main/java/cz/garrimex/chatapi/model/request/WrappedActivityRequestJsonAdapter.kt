/*
 * Reads and writes WrappedActivityRequest as a one-key JSON object; the Activity value is handled
 * by the ActivityRequest adapter that Moshi supplies. fromJson ignores any other key and requires
 * Activity to be present and non-null. toJson always writes it.
 */
package cz.garrimex.chatapi.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WrappedActivityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WrappedActivityRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Activity")
    /**
     * Requested once per adapter instance and used for both reading and writing the nested object.
     */
    private val activityAdapter: JsonAdapter<ActivityRequest> =
        moshi.adapter(ActivityRequest::class.java, emptySet(), "activity")

    override fun fromJson(reader: JsonReader): WrappedActivityRequest {
        var activity: ActivityRequest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null Activity throws unexpectedNull; a missing one is reported after endObject
                // as missingProperty.
                0 -> activity =
                    activityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity", "Activity", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WrappedActivityRequest(
            activity = activity ?: throw Util.missingProperty("activity", "Activity", reader)
        )
    }

    /**
     * The nested request is written inside this object, so the output has the form
     * {"Activity":{...}}.
     */
    override fun toJson(writer: JsonWriter, value: WrappedActivityRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Activity")
        activityAdapter.toJson(writer, value.activity)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WrappedActivityRequest").append(')')
    }
}
