/*
 * Converts Target.SpotlightContent to and from a JSON object holding one required string, id.
 * fromJson reads it through a String adapter from the supplied Moshi, skips unknown keys, and
 * throws if id is null or absent. toJson refuses a null input and writes only the id key, which
 * fromJson accepts back.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_SpotlightContentJsonAdapter(moshi: Moshi) : JsonAdapter<Target.SpotlightContent>() {
    /**
     * Only id is recognised: selectName returns 0 for it and -1 for every other name, which the
     * loop skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("Target.SpotlightContent").append(')') }

    override fun fromJson(reader: JsonReader): Target.SpotlightContent {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If id appears twice, each read overwrites the previous one, so the final value
                // is kept.
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.SpotlightContent(
                id = id ?: throw missingProperty("id", "id", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.SpotlightContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
