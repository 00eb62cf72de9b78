/*
 * Converts Channel to and from a JSON object whose title and image keys must both be present and
 * non-null. Reading collects each known key into a nullable local, skips unknown keys, and builds
 * the Channel only after the object closes. Writing always emits both keys in the same order. The
 * options table and the when branches share index positions, so the two must change together.
 */
package com.obnomex.component.layout.data.core.model.epg

import com.obnomex.component.layout.data.core.model.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Channel>() {

    /**
     * selectName returns a key's position in this list (title is 0, image is 1), or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): Channel {
        var title: String? = null
        var image: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and if a key appears twice, the later
                // value overwrites the earlier one.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Both the name and its value are skipped, so the reader is positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws missingProperty, which is a
        // different error from the explicit-null case inside the loop.
        return Channel(title = title ?: throw Util.missingProperty("title", "title", reader), image = image ?: throw Util.missingProperty("image", "image", reader))
    }

    override fun toJson(writer: JsonWriter, value: Channel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Channel)"
}
