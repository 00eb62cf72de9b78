/*
 * Converts a Target.App.Premium to and from a JSON object with two required keys: "section", a
 * string, and "details", read and written by whatever adapter Moshi provides for
 * Target.App.Premium.Details. fromJson fills both from keys in any order, skipping others, and
 * throws if either is null or missing. toJson writes "section" then "details".
 */
package com.obnomex.component.layout.domain.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Generated-style adapter for Target.App.Premium: "section" is a required string and "details" a required Target.App.Premium.Details.
 */
internal class Target_App_PremiumJsonAdapter(moshi: Moshi) : JsonAdapter<Target.App.Premium>() {
    /**
     * Index 0 is "section" and index 1 is "details"; the when branches rely on that order.
     */
    private val options = Options.of("section", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "section")

    /**
     * Looked up once on this Moshi and reused; how Details is mapped depends on that adapter.
     */
    private val detailsAdapter: JsonAdapter<Target.App.Premium.Details> = moshi.adapter(Target.App.Premium.Details::class.java,
        emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(Target.App.Premium)"

    override fun fromJson(reader: JsonReader): Target.App.Premium {
        var section: String? = null
        var details: Target.App.Premium.Details? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"details":{…},"section":"s"} gives 1 then 0, so key order does not matter;
            // unknown names give -1.
            when (reader.selectName(options)) {
                0 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                // A JSON null for "details" throws here; a non-null result from the nested adapter
                // is stored, and a repeated key overwrites it.
                1 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "section" is checked first, so an empty object {} reports "section" as missing.
        return Target.App.Premium(
            section = section ?: throw Util.missingProperty("section", "section", reader),
            details = details ?: throw Util.missingProperty("details", "details", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.Premium?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        // Field order on output is fixed: "section" first, then "details".
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
