/*
 * Converts Target.Unknown to and from a JSON object whose single required key, type, is a string.
 * Reading ignores every other key in the object, so only the type value ends up in Target.Unknown;
 * writing emits just that key.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Unknown>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    /**
     * The String adapter is taken from the supplied Moshi once, at construction, and serves both
     * directions.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Target.Unknown").append(')') }

    override fun fromJson(reader: JsonReader): Target.Unknown {
        var `type`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null type is rejected, so a Target.Unknown built here always carries a string.
                0 -> `type` = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before returning, which leaves the reader positioned after this
        // object for its caller.
        reader.endObject()
        return Target.Unknown(
                type = `type` ?: throw missingProperty("type", "type", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.Unknown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
