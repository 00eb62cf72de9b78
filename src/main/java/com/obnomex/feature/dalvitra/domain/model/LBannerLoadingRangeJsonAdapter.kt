/*
 * Turns LBannerLoadingRange into a JSON object with startInMillis and endInMillis and back again,
 * with both keys required and both read through a single Long adapter. Keys may come in either
 * order, and unknown keys are skipped along with their values. The two numbers are stored as
 * given, and their order is not compared.
 */
package com.obnomex.feature.dalvitra.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LBannerLoadingRangeJsonAdapter(moshi: Moshi) : JsonAdapter<LBannerLoadingRange>() {
    /**
     * Index 0 selects the startInMillis branch in fromJson and index 1 the endInMillis branch.
     */
    private val options = JsonReader.Options.of(
        "startInMillis",
        "endInMillis"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "startInMillis"
    )

    override fun toString() = "GeneratedJsonAdapter(LBannerLoadingRange)"

    override fun fromJson(reader: JsonReader): LBannerLoadingRange {
        reader.beginObject()
        var startInMillis: Long? = null
        var endInMillis: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // e.g. {"endInMillis":5000,"startInMillis":1000} sets end first and then start,
                // giving a range from 1000 to 5000.
                0 -> startInMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startInMillis",
                    "startInMillis",
                    reader
                )
                1 -> endInMillis =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endInMillis",
                        "endInMillis",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, once endObject has consumed the object; e.g.
        // {"startInMillis":1000} fails for endInMillis.
        return LBannerLoadingRange(
            startInMillis ?: throw Util.missingProperty("startInMillis", "startInMillis", reader),
            endInMillis ?: throw Util.missingProperty("endInMillis", "endInMillis", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LBannerLoadingRange?) {
        // Throws instead of writing null; use nullSafe() where the value may be absent.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("startInMillis")
        longAdapter.toJson(writer, value_.startInMillis)
        writer.name("endInMillis")
        longAdapter.toJson(writer, value_.endInMillis)
        writer.endObject()
    }
}
