/*
 * Converts ConcurrentBlock to and from a JSON object with Moshi. fromJson matches five known keys
 * by index, reads id and title as required strings, and reads image, content and analytics as
 * optional values through adapters from the Moshi instance. It builds the block only after
 * endObject. toJson writes all five keys in the same order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConcurrentBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ConcurrentBlock>() {
    /**
     * The order of these names sets the indexes used in fromJson: 0 is id, 1 title, 2 image, 3
     * content and 4 analytics.
     */
    private val options = JsonReader.Options.of("id", "title", "image", "content", "analytics")

    /**
     * One String adapter serves both id and title; the null checks in fromJson, not the adapter,
     * make sure both are present and non-null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val imageAdapter = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")
    private val contentAdapter =
        moshi.adapter<ConcurrentBlockContent?>(ConcurrentBlockContent::class.java, emptySet(), "content")
    private val analyticsAdapter = moshi.adapter<Bag?>(Bag::class.java, emptySet(), "analytics")

    override fun fromJson(reader: JsonReader): ConcurrentBlock {
        var id: String? = null
        var title: String? = null
        var image: Image? = null
        var content: ConcurrentBlockContent? = null
        var analytics: Bag? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Image, content and analytics accept JSON null or an absent key and stay null; a
                // repeated key overwrites the earlier value.
                2 -> image = imageAdapter.fromJson(reader)
                3 -> content = contentAdapter.fromJson(reader)
                4 -> analytics = analyticsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the whole object is read, so {"title":"t"}
        // fails with a missing-property error for id.
        return ConcurrentBlock(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            image = image,
            content = content,
            analytics = analytics
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConcurrentBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options, and the nullable adapters write the
        // optional fields even when they are null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ConcurrentBlock)") }
}
