/*
 * Maps a two-key JSON object onto Title and back. Both values are read in any key order through
 * one shared String adapter, and unknown keys are skipped. The result is built after the object
 * closes, so either key may come first.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleJsonAdapter(moshi: Moshi) : JsonAdapter<Title>() {
    private val options = JsonReader.Options.of("long", "short")
    /**
     * Both long and short are read and written through this single adapter despite its "long"
     * label.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "long")

    override fun fromJson(reader: JsonReader): Title {
        reader.beginObject()
        var longText: String? = null
        var shortText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> longText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long", reader)
                1 -> shortText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("short", "short", reader)
            }
        }
        reader.endObject()
        // Both parts are required, so a Title missing either key fails, and long is checked first
        // when both are absent.
        return Title(
            long = longText ?: throw Util.missingProperty("long", "long", reader),
            short = shortText ?: throw Util.missingProperty("short", "short", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("long")
        stringAdapter.toJson(writer, value_.long)
        writer.name("short")
        stringAdapter.toJson(writer, value_.short)
        writer.endObject()
    }

    /**
     * 27 is the exact length: a 21-character prefix, 5 for Title and one parenthesis.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Title)") }
}
