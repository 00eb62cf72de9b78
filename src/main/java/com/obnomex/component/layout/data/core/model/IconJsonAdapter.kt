/*
 * Parses and writes Icon as a JSON object with "caption", "name" and "type", sharing one string
 * adapter for both text fields and handing type to the IconType adapter from Moshi. fromJson reads
 * keys in any order and skips unknown keys. It throws on an explicit null or when any of the three
 * keys is absent, and toJson emits all three in declaration order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconJsonAdapter(moshi: Moshi) : JsonAdapter<Icon?>() {
    /**
     * selectName yields 0, 1 or 2 in this order, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "name", "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "caption")
    private val typeAdapter: JsonAdapter<IconType> =
        moshi.adapter<IconType>(IconType::class.java, emptySet(), "type")

    /**
     * The capacity of 26 matches the length of the appended text.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Icon)") }

    override fun fromJson(reader: JsonReader): Icon {
        var caption: String? = null
        var name: String? = null
        var type: IconType? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    caption = stringAdapter.fromJson(reader)
                    if (caption == null) {
                        throw Util.unexpectedNull("caption", "caption", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when every key is absent the error names
        // caption first.
        return Icon(
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Writes fields in the same order as the options list declares them.
     */
    override fun toJson(writer: JsonWriter, value_: Icon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
