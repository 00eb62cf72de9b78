/*
 * Reads and writes ConcurrentStreamLimit as JSON. fromJson walks the object's entries, matches
 * each name against options, and decodes the value with the Boolean or String adapter taken from
 * the Moshi passed in. It then checks that both fields were seen before building the object.
 * toJson writes the two fields in a fixed order, using their JSON names.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConcurrentStreamLimitJsonAdapter(moshi: Moshi) : JsonAdapter<ConcurrentStreamLimit>() {
    /**
     * selectName returns the index of a name in this list: 0 for allowed and 1 for error_code. Any
     * other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowed", "error_code")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "allowed")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * The capacity 43 is the exact length of the result: 21 for the prefix, 21 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ConcurrentStreamLimit").append(')')
        }

    /**
     * If a key appears twice, the later value wins. A JSON null for a field throws unexpectedNull
     * straight away. A key that is absent throws missingProperty only after the whole object has
     * been read.
     */
    override fun fromJson(reader: JsonReader): ConcurrentStreamLimit {
        var allowed: Boolean? = null
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    allowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowed", "allowed", reader)
                1 ->
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "error_code", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConcurrentStreamLimit(
            allowed = allowed ?: throw Util.missingProperty("allowed", "allowed", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader)
        )
    }

    /**
     * Null is rejected because this adapter writes only non-null values; callers wrap it with
     * nullSafe for nullable ones.
     */
    override fun toJson(writer: JsonWriter, value_: ConcurrentStreamLimit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowed")
        booleanAdapter.toJson(writer, value_.allowed)
        writer.name("error_code")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
