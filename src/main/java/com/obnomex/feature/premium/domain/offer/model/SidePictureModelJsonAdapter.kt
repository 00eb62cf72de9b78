/*
 * Converts SidePictureModel to and from a JSON object of five keys, all optional, so fromJson
 * never fails on a missing or null key and leaves that field null. One image adapter serves both
 * image and logo, and one nullable string adapter serves the three texts.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for SidePictureModel
 */
class SidePictureModelJsonAdapter(moshi: Moshi) : JsonAdapter<SidePictureModel>() {
    /**
     * Each name's index here is the number matched in fromJson's when, so adding a key means
     * appending a name and a branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "logo",
        "title",
        "extraTitle",
        "description"
    )

    private val imageAdapter: JsonAdapter<OfferImage?> = moshi.adapter(
        OfferImage::class.java,
        emptySet(),
        "image"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    public override fun fromJson(reader: JsonReader): SidePictureModel {
        var image: OfferImage? = null
        var logo: OfferImage? = null
        var title: String? = null
        var extraTitle: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value. Unknown keys fall to -1 and are skipped, so
            // {"foo":1} yields a model with every field null.
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                1 -> logo = imageAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> extraTitle = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SidePictureModel(
            image = image,
            logo = logo,
            title = title,
            extraTitle = extraTitle,
            description = description,
        )
    }

    public override fun toJson(writer: JsonWriter, value: SidePictureModel?) {
        if (value == null) {
            // A null model is refused here; wrapping the adapter with nullSafe makes it write JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("logo")
        imageAdapter.toJson(writer, value.logo)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("extraTitle")
        stringAdapter.toJson(writer, value.extraTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for the
     * closing bracket.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SidePictureModel").append(')')
    }
}
