/*
 * Reads and writes Error as JSON with a status integer and a message string, both required.
 * fromJson collects the fields in any order, skips unknown keys and checks for missing fields only
 * after the object ends. toJson always writes status first.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    /**
     * selectName returns 0 for status and 1 for message, and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The capacity 27 equals the result's length: 21 for the prefix, 5 for Error and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter(").append("Error").append(')')
        }

    override fun fromJson(reader: JsonReader): Error {
        var status: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once rather than being stored. A repeated
                // key overwrites the earlier value.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A field that never appeared leaves its local null, and this line throws missingProperty
        // for it, naming both the Kotlin and the JSON name.
        reader.endObject()
        return Error(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Writing null throws; a nullSafe wrapper is needed to emit a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
