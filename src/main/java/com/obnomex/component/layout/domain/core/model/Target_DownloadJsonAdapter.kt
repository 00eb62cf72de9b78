/*
 * Converts Target.Download to and from a JSON object with three required string keys: section,
 * type and id. One String delegate handles all three. Reading collects them in any order; it fails
 * at once on an explicit null and fails after the object ends if a key is missing. Writing emits
 * section, type and id in that order.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class Target_DownloadJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Download>() {
    /**
     * selectName gives 0, 1 or 2 for these keys and -1 for any other key. For -1, both the name
     * and the value are skipped.
     */
    private val options = Options.of("section", "type", "id")

    /**
     * This is the only delegate. It is reused for every field because every field is a non-null
     * String.
     */
    private val sectionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "section")

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(Target.Download)") }

    override fun fromJson(reader: JsonReader): Target.Download {
        var section: String? = null
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                1 -> type = sectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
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
        // The checks run in the order section, type, id, so {"id":"9"} fails on section first.
        // Unknown keys never affect the result.
        return Target.Download(
            section = section ?: throw Util.missingProperty("section", "section",
                reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.Download?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output keys match options exactly, so what this method writes reads back through
        // fromJson with the same three strings.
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
