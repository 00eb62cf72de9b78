/*
 * Converts Images to and from a JSON object with four optional image keys and hands every value to
 * one nullable Image adapter from Moshi. fromJson fills four locals in any key order and builds
 * Images at the end, so absent keys and explicit nulls both become null fields. toJson writes the
 * four keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model.player

import com.obnomex.component.layout.data.core.model.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    /**
     * The index of each name here is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jingle",
        "ad_jingle",
        "ad_slate",
        "storyboard"
    )
    /**
     * One adapter serves all four fields because they share the type Image?.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "jingle")

    override fun fromJson(reader: JsonReader): Images {
        var jingle: Image? = null
        var adJingle: Image? = null
        var adSlate: Image? = null
        var storyboard: Image? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // No field is required, so an empty object {} yields Images with all four fields null;
            // a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> jingle = nullableImageAdapter.fromJson(reader)
                1 -> adJingle = nullableImageAdapter.fromJson(reader)
                2 -> adSlate = nullableImageAdapter.fromJson(reader)
                3 -> storyboard = nullableImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: the name must be skipped before its value because selectName
                    // leaves it unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Images(
            jingle = jingle,
            adJingle = adJingle,
            adSlate = adSlate,
            storyboard = storyboard
        )
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jingle")
        nullableImageAdapter.toJson(writer, value.jingle)
        writer.name("ad_jingle")
        nullableImageAdapter.toJson(writer, value.adJingle)
        writer.name("ad_slate")
        nullableImageAdapter.toJson(writer, value.adSlate)
        writer.name("storyboard")
        nullableImageAdapter.toJson(writer, value.storyboard)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 = 21 for the prefix + 6 for Images + 1 for the bracket.
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Images")
            append(')')
        }
    }
}
