/*
 * Converts EntityMetadata to and from a JSON object with Moshi. fromJson reads code and title as
 * required Strings and skips any other name. A null value throws during reading, and a missing key
 * throws once the object is closed. toJson writes code, then title.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<EntityMetadata>() {
    private val options = JsonReader.Options.of("code", "title")

    /**
     * One String adapter serves both fields; non-null is enforced by the checks in fromJson, not
     * by the adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): EntityMetadata {
        var code: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Index 0 is code and 1 is title; for {"code":null} the null check throws an
                // unexpected-null error naming code.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported only after endObject, so {"code":"c"} fails with a
        // missing-property error for title.
        return EntityMetadata(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntityMetadata?) {
        // A null EntityMetadata throws here; writing null needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(EntityMetadata)") }
}
