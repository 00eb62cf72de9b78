/*
 * Converts an Image to and from a JSON object in which caption, id and ratio are required and the
 * idsByRatio map is optional. fromJson gathers values in any order, keeps the last value when a
 * key repeats and skips unknown keys. It checks the required values only after the object closes.
 * toJson writes all four keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.StringRatio
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caption", "id", "ratio", "idsByRatio"
    )

    /**
     * Serves both caption and id, the two required String properties.
     */
    private val captionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "caption")

    /**
     * Requested as Float with the StringRatio qualifier, so the ratio goes through the adapter
     * registered for that annotation instead of the default number adapter.
     */
    private val ratioAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, setOf(StringRatio()), "ratio")

    /**
     * Optional map: a missing key or an explicit null leaves idsByRatio null, unlike the three
     * other properties.
     */
    private val idsByRatioAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "idsByRatio")

    override fun fromJson(reader: JsonReader): Image {
        var caption: String? = null
        var id: String? = null
        var ratio: Float? = null
        var idsByRatio: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for caption, id or ratio fails immediately with unexpectedNull,
                // while a missing key fails later with missingProperty.
                0 -> caption = captionAdapter.fromJson(reader)
                    ?: throw unexpectedNull("caption", "caption", reader)
                1 -> id = captionAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                2 -> ratio = ratioAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ratio", "ratio", reader)
                3 -> idsByRatio = idsByRatioAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object with id and ratio but no caption throws
        // missingProperty for caption before id or ratio are looked at.
        return Image(
            caption = caption ?: throw missingProperty("caption", "caption", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            ratio = ratio ?: throw missingProperty("ratio", "ratio", reader),
            idsByRatio = idsByRatio
        )
    }

    /**
     * Rejects a null Image, but a null idsByRatio is still passed to its adapter; whether it is
     * written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        captionAdapter.toJson(writer, value_.caption)
        writer.name("id")
        captionAdapter.toJson(writer, value_.id)
        writer.name("ratio")
        ratioAdapter.toJson(writer, value_.ratio)
        writer.name("idsByRatio")
        idsByRatioAdapter.toJson(writer, value_.idsByRatio)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
