/*
 * Converts MidRollLoadingRange to and from JSON with the same shape and rules as the banner range:
 * two required Long keys, read in any order, with unknown keys skipped and the object built only
 * after endObject. toJson always writes both keys, start first.
 */
package com.obnomex.feature.dalvitra.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MidRollLoadingRangeJsonAdapter(moshi: Moshi) : JsonAdapter<MidRollLoadingRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startInMillis",
        "endInMillis",
    )
    /**
     * Fetched once and reused for both keys.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "startInMillis",
    )
    override fun toString() = "GeneratedJsonAdapter(MidRollLoadingRange)"
    override fun fromJson(reader: JsonReader): MidRollLoadingRange {
        var startInMillis: Long? = null
        var endInMillis: Long? = null

        reader.beginObject()
        // The when is the loop body itself, so each pass consumes exactly one name and its value.
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A null value fails immediately; e.g. {"startInMillis":null} raises unexpectedNull
            // before endInMillis is even looked for.
            0 -> startInMillis = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("startInMillis", "startInMillis", reader)
            1 -> endInMillis = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("endInMillis", "endInMillis", reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // An absent key fails only here, after the object has been fully read.
        return MidRollLoadingRange(
            startInMillis ?: throw Util.missingProperty("startInMillis", "startInMillis", reader),
            endInMillis ?: throw Util.missingProperty("endInMillis", "endInMillis", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MidRollLoadingRange?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both keys are always written in a fixed order, so reading the output back yields an
        // equal range.
        writer.beginObject()
        writer.name("startInMillis")
        longAdapter.toJson(writer, value_.startInMillis)
        writer.name("endInMillis")
        longAdapter.toJson(writer, value_.endInMillis)
        writer.endObject()
    }
}
