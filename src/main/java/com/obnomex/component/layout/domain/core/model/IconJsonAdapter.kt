/*
 * Reads and writes an Icon as a JSON object with "caption", "name" and "type", and all three are
 * required. fromJson collects values into nullable locals while it scans the keys. After endObject
 * it checks that each value was seen. toJson writes the keys back in the same order. caption and
 * name share one String adapter, and type goes through the adapter Moshi supplies for IconType.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.data.core.model.IconType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Icon>() {
    /**
     * Positions 0, 1 and 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "name", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "caption")

    private val typeAdapter: JsonAdapter<IconType> =
        moshi.adapter(IconType::class.java, emptySet(), "type")

    public override fun fromJson(reader: JsonReader): Icon {
        var caption: String? = null
        var name: String? = null
        var type: IconType? = null
        reader.beginObject()
        while (reader.hasNext())
            // An explicit null throws at once and names that key. A key seen twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "caption", "caption", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // An unlisted key, for example "color", is skipped with its value and does not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        return Icon(
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Icon?) {
        // Null is refused here; a caller that needs null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    public override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Icon)") }
}
