/*
 * Converts Target.App.Unknown to and from JSON with two required string keys, section and
 * reference. A single String delegate reads and writes both values. fromJson rejects an explicit
 * null as soon as it meets one, and rejects an absent key after the object ends. toJson writes
 * section before reference.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class Target_App_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<Target.App.Unknown>() {
    private val options = Options.of("section", "reference")

    /**
     * Shared by section and reference, because both are non-null strings.
     */
    private val sectionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "section")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(Target.App.Unknown)") }

    override fun fromJson(reader: JsonReader): Target.App.Unknown {
        var section: String? = null
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                // reference is also read through the section delegate, and its value passes the
                // same kind of null check.
                1 -> reference = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
                        "reference", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. {"section":"s"} fails on reference, and a payload with neither
        // key fails on section, because section is checked first.
        return Target.App.Unknown(
            section = section ?: throw Util.missingProperty("section", "section",
                reader),
            reference = reference ?: throw Util.missingProperty("reference",
                "reference", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.Unknown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as in options, so the output reads back through
        // fromJson.
        writer.name("section")
        sectionAdapter.toJson(writer, value_.section)
        writer.name("reference")
        sectionAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }
}
