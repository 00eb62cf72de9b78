/*
 * Converts Offer.Feature to and from a JSON object whose only recognised key, "code", carries the
 * feature's title. fromJson fills a local title while scanning the keys and builds the object once
 * the closing brace is read. toJson writes that same single key back, so a round trip keeps only
 * this field.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Offer_FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.Feature>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun fromJson(reader: JsonReader): Offer.Feature {
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "code" and -1 for any other key; unknown keys are skipped
            // together with their values, so extra fields don't break parsing.
            when (reader.selectName(options)) {
                // A JSON null here throws at once through unexpectedNull, while an object that
                // lacks the key fails below through missingProperty. If the key appears twice, the
                // last value wins.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "code",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("USELESS_CAST")
        return Offer.Feature(
            title = title ?: throw Util.missingProperty("title", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer.Feature?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Offer.Feature").append(")")
    }
}
