/*
 * Converts OfferImage to and from a JSON object with the keys caption and id, using one Moshi
 * string adapter for both values. Reading matches keys against a prebuilt options table, ignores
 * unknown keys, and requires both keys to be present and non-null. Writing emits both keys in a
 * fixed order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferImageJsonAdapter(moshi: Moshi) : JsonAdapter<OfferImage>() {

    private val options = JsonReader.Options.of("caption", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(), "caption"
    )

    override fun fromJson(reader: JsonReader): OfferImage {
        reader.beginObject()
        var caption: String? = null
        var id: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(this.options)) {
                0 -> caption = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("caption", "caption", reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing property
        // rather than an unexpected null.
        return OfferImage(
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the result: 21 + 10 + 1.
     */
    override fun toString() = buildString(32) {
        append("GeneratedJsonAdapter(").append("OfferImage").append(')')
    }
}
