package com.obnomex.feature.premium.domain.offer.model

import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Offer.Extra.Theme as a JSON object. Every color is optional and nullable, so an
 * absent key and a JSON null both give null, the constructor default.
 */
class Offer_Extra_ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Extra.Theme>() {

    /**
     * Positions here are the indexes selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("c1", "c2", "h1", "h2", "h3", "t1")

    /**
     * The HexColor qualifier makes Moshi use the adapter registered for it instead of the plain
     * Int adapter; all six colors share it.
     */
    private val nullableIntAtHexColorAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "c1Color")

    override fun fromJson(reader: JsonReader): Offer.Extra.Theme {
        var c1Color: Int? = null
        var c2Color: Int? = null
        var h1Color: Int? = null
        var h2Color: Int? = null
        var h3Color: Int? = null
        var t1Color: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> c1Color = nullableIntAtHexColorAdapter.fromJson(reader)
                1 -> c2Color = nullableIntAtHexColorAdapter.fromJson(reader)
                2 -> h1Color = nullableIntAtHexColorAdapter.fromJson(reader)
                3 -> h2Color = nullableIntAtHexColorAdapter.fromJson(reader)
                4 -> h3Color = nullableIntAtHexColorAdapter.fromJson(reader)
                5 -> t1Color = nullableIntAtHexColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Offer.Extra.Theme(
            c1Color = c1Color,
            c2Color = c2Color,
            h1Color = h1Color,
            h2Color = h2Color,
            h3Color = h3Color,
            t1Color = t1Color,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer.Extra.Theme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c1")
        nullableIntAtHexColorAdapter.toJson(writer, value_.c1Color)
        writer.name("c2")
        nullableIntAtHexColorAdapter.toJson(writer, value_.c2Color)
        writer.name("h1")
        nullableIntAtHexColorAdapter.toJson(writer, value_.h1Color)
        writer.name("h2")
        nullableIntAtHexColorAdapter.toJson(writer, value_.h2Color)
        writer.name("h3")
        nullableIntAtHexColorAdapter.toJson(writer, value_.h3Color)
        writer.name("t1")
        nullableIntAtHexColorAdapter.toJson(writer, value_.t1Color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Offer.Extra.Theme)"
}
