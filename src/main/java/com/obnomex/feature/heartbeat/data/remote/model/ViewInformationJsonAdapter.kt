/*
 * Reads and writes ViewInformation as a JSON object whose one key, csl, is converted by the
 * adapter Moshi supplies for ConcurrentStreamLimit. fromJson skips unknown keys and fails if csl
 * is null or absent. toJson refuses a null ViewInformation and otherwise always writes csl.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ViewInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("csl")

    private val concurrentStreamLimitAdapter: JsonAdapter<ConcurrentStreamLimit> =
            moshi.adapter(ConcurrentStreamLimit::class.java, emptySet(), "csl")

    override fun fromJson(reader: JsonReader): ViewInformation {
        var csl: ConcurrentStreamLimit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for csl fails here at once, while a missing csl fails only after the
                // loop, when the object is built.
                0 -> csl = concurrentStreamLimitAdapter.fromJson(reader) ?: throw unexpectedNull("csl",
                        "csl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewInformation(
                csl = csl ?: throw missingProperty("csl", "csl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewInformation?) {
        // A null value is refused instead of being written as JSON null; nullSafe() is needed for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("csl")
        concurrentStreamLimitAdapter.toJson(writer, value_.csl)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact result length: 21 for the prefix, 15 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ViewInformation").append(')')
    }
}
