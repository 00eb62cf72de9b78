/*
 * Reads and writes IncentiveLine as a JSON object with the string keys theme and text, using one
 * string adapter for both values. fromJson collects each key into a nullable local and ignores
 * unknown keys. It builds the line only after the object closes, so key order does not matter.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncentiveLineJsonAdapter(moshi: Moshi) : JsonAdapter<IncentiveLine>() {

    private val options: JsonReader.Options = JsonReader.Options.of("theme", "text")

    /**
     * This adapter is shared by both fields, and each read is followed by its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "theme"
    )

    override fun fromJson(reader: JsonReader): IncentiveLine {
        var theme: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here, while an explicit null has already failed inside
        // the loop.
        return IncentiveLine(
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value: IncentiveLine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme")
        stringAdapter.toJson(writer, value.theme)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 is the exact label length: 21 for the prefix, 13 for IncentiveLine and 1 for
        // the closing parenthesis.
        return StringBuilder(35).apply { append("GeneratedJsonAdapter(").append("IncentiveLine").append(')') }.toString()
    }
}
