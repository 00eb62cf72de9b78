/*
 * Reads and writes ViewInformation as a JSON object with one required key, csl. The value of csl
 * is handed to the adapter Moshi supplies for ConcurrentStreamLimit. Unknown keys are skipped when
 * reading, a null or absent csl throws, and toJson refuses a null value.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewInformation>() {

    /**
     * Index 0 is the only known branch in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("csl")

    /**
     * Looked up once at construction, so Moshi must already be able to supply a
     * ConcurrentStreamLimit adapter when this one is created.
     */
    private val cslAdapter: JsonAdapter<ConcurrentStreamLimit> = moshi.adapter<ConcurrentStreamLimit>(ConcurrentStreamLimit::class.java,
            emptySet(), "csl")

    override fun fromJson(reader: JsonReader): ViewInformation {
        var csl: ConcurrentStreamLimit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    csl = cslAdapter.fromJson(reader)
                    if (csl == null) {
                        throw Util.unexpectedNull("csl", "csl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after endObject, so the error is thrown only when the whole object lacked csl.
        return ViewInformation(
            csl = csl ?: throw Util.missingProperty("csl", "csl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("csl")
        cslAdapter.toJson(writer, value_.csl)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 fits the result exactly: 21 for the prefix, 15 for ViewInformation and 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ViewInformation")
            append(')')
        }
    }
}
