/*
 * Converts TimeModel to and from a JSON object whose only known field is "timestamp". The number
 * itself goes through Moshi's adapter for primitive longs. Reading walks the object's fields,
 * matching names against a prebuilt options table and skipping any others. Writing emits just that
 * one field.
 */
package com.obnomex.component.time.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeModel>() {
    /**
     * selectName returns index 0 for "timestamp" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp")

    private val timestampSecondsAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "timestampSeconds")

    /**
     * The initial capacity of 31 is the length of the built text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TimeModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeModel {
        var timestampSeconds: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once rather than counting as absent; if the field repeats,
                // the last value wins.
                0 -> timestampSeconds = timestampSecondsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestampSeconds", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field throws only after the whole object has been read.
        return TimeModel(
            timestampSeconds = timestampSeconds ?: throw Util.missingProperty("timestampSeconds", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeModel?) {
        if (value_ == null) {
            // Null is rejected here; a null-tolerant adapter comes from wrapping this one with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampSecondsAdapter.toJson(writer, value_.timestampSeconds)
        writer.endObject()
    }
}
