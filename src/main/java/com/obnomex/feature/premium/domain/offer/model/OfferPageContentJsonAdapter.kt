/*
 * Converts OfferPageContent to and from a JSON object with the keys showtime, sidePictures and
 * panorama, each handled by an adapter that Moshi resolves for its type. showtime and panorama may
 * be absent or null and then stay null, while sidePictures must be present and non-null. No mask
 * or synthetic constructor is needed because the single constructor call always passes all three
 * values.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfferPageContentJsonAdapter(moshi: Moshi) : JsonAdapter<OfferPageContent>() {

    private val options = JsonReader.Options.of("showtime", "sidePictures", "panorama")

    private val nullableShowtimeAdapter: JsonAdapter<ShowtimeModel?> = moshi.adapter(
        ShowtimeModel::class.java, setOf(), "showtime"
    )
    private val listSidePictureAdapter: JsonAdapter<List<SidePictureModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, SidePictureModel::class.java
        ), setOf(), "sidePictures"
    )
    private val nullablePanoramaAdapter: JsonAdapter<PanoramaModel?> = moshi.adapter(
        PanoramaModel::class.java, setOf(), "panorama"
    )

    override fun fromJson(reader: JsonReader): OfferPageContent {
        reader.beginObject()
        var showtime: ShowtimeModel? = null
        var sidePictures: List<SidePictureModel>? = null
        var panorama: PanoramaModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> showtime = nullableShowtimeAdapter.fromJson(reader)
                // A JSON null throws an unexpected-null error here, while an absent key is caught
                // later as a missing property, so the two cases report different errors.
                1 -> sidePictures = listSidePictureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sidePictures", "sidePictures", reader)
                2 -> panorama = nullablePanoramaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return OfferPageContent(
            showtime = showtime,
            sidePictures = sidePictures ?: throw Util.missingProperty("sidePictures", "sidePictures", reader),
            panorama = panorama
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferPageContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in the same order, even when a nullable model is null.
        writer.beginObject()
        writer.name("showtime")
        nullableShowtimeAdapter.toJson(writer, value_.showtime)
        writer.name("sidePictures")
        listSidePictureAdapter.toJson(writer, value_.sidePictures)
        writer.name("panorama")
        nullablePanoramaAdapter.toJson(writer, value_.panorama)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the result: 21 + 16 + 1.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("OfferPageContent").append(')')
    }
}
