/*
 * Converts Target.Layout to and from a JSON object with the required string keys section, type and
 * id. One shared String delegate serves all three fields. fromJson reads the members in any order
 * into locals, throws on an explicit null as it meets it, and throws on a missing key only after
 * the object ends. toJson writes the keys as section, type, id.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class Target_LayoutJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Layout>() {
    /**
     * The positions in this list are the indices the when branches in fromJson match on. Any key
     * outside the list returns -1 and is skipped.
     */
    private val options = Options.of("section", "type", "id")

    /**
     * A single non-null String delegate, reused for section, type and id.
     */
    private val sectionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "section")

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(Target.Layout)") }

    override fun fromJson(reader: JsonReader): Target.Layout {
        var section: String? = null
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                // type shares the section delegate. A null value fails here, and the error names
                // type.
                1 -> type = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // If id appears more than once, the last value read is the one kept.
                2 -> id = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required keys are checked in the order section, type, id. For
        // {"section":"a","id":"c"} the result is a missing-property error for type.
        return Target.Layout(
            section = section ?: throw Util.missingProperty("section", "section",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.Layout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order matches options, so writing and then reading gives back equal strings.
        writer.beginObject()
        writer.name("section")
        sectionAdapter.toJson(writer, value_.section)
        writer.name("type")
        sectionAdapter.toJson(writer, value_.type)
        writer.name("id")
        sectionAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
