/*
 * Reads and writes PanoramaModel as a JSON object with optional "image" and "logo" keys. Neither
 * key is required: a missing key and a JSON null both leave the field null. An empty object
 * therefore yields a model with no image and no logo.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PanoramaModelJsonAdapter(moshi: Moshi) : JsonAdapter<PanoramaModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "logo")

    /**
     * One nullable OfferImage adapter serves both keys, since they share a type.
     */
    private val imageAdapter: JsonAdapter<OfferImage?> = moshi.adapter(OfferImage::class.java,
            emptySet(), "image")

    override fun fromJson(reader: JsonReader): PanoramaModel {
        reader.beginObject()
        var image: OfferImage? = null
        var logo: OfferImage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = imageAdapter.fromJson(reader)
                1 -> logo = imageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PanoramaModel(
            image = image,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value: PanoramaModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Both keys are always named; whether a null value actually appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("logo")
        imageAdapter.toJson(writer, value.logo)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PanoramaModel").append(")")
    }
}
