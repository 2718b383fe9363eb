/*
 * Converts an EventsRequest to and from a JSON object holding one "events" key, delegating the
 * list of strings to a Moshi adapter qualified by EventsAnnotation. Reading collects errors for a
 * null or missing value, skips unknown keys, and throws them together as one JsonDataException
 * after the object closes.
 */
package io.piano.android.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EventsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("events")

    private val eventsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), setOf(EventsAnnotation()), "events"
        )

    override fun fromJson(reader: JsonReader): EventsRequest {
        val errors = mutableSetOf<String?>()
        var events: List<String>? = null
        // Set once a null value was reported, so no missing-property error is added as well
        var hasEvents = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "events" and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    val _events = eventsAdapter.fromJson(reader)
                    if (_events == null) {
                        // The continue leaves events unassigned, so the error raised below is the
                        // null error rather than a missing-property error.
                        errors += Util.unexpectedNull("events", "events", reader).message
                        hasEvents = true
                        continue
                    }
                    // If "events" appears twice, the later non-null value overwrites the earlier
                    // one.
                    events = _events
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (events == null && !hasEvents) {
            errors += Util.missingProperty("events", "events", reader).message
        }
        // Messages are kept in a set and joined with newlines, so identical messages appear only
        // once.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return EventsRequest(
            events = events!!
        )
    }

    override fun toJson(writer: JsonWriter, value: EventsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventsRequest)"
}
