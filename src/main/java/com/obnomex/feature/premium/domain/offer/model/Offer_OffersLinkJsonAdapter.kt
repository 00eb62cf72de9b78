/*
 * Reads and writes Offer.OffersLink as a JSON object with a string "code" and a boolean
 * "offer_change_enabled", and both are required. fromJson collects the two values in nullable
 * locals during one pass over the keys, so key order in the input doesn't matter. It then checks
 * that each value was seen before calling the constructor. toJson writes both keys in a fixed
 * order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Offer_OffersLinkJsonAdapter(moshi: Moshi) : JsonAdapter<Offer.OffersLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "offer_change_enabled")

    private val codeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val offerChangeEnabledAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "offerChangeEnabled")

    override fun fromJson(reader: JsonReader): Offer.OffersLink {
        reader.beginObject()
        var code: String? = null
        var offerChangeEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                // A JSON null for either key throws straight away through unexpectedNull, and the
                // error names both the Kotlin property and the JSON key. A key given twice keeps
                // its later value.
                1 -> offerChangeEnabled = offerChangeEnabledAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("offerChangeEnabled", "offer_change_enabled",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only here, after the whole object has been read: a missing key
        // throws through missingProperty and never falls back to a default.
        @Suppress("USELESS_CAST")
        return Offer.OffersLink(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            offerChangeEnabled = offerChangeEnabled ?: throw Util.missingProperty("offerChangeEnabled",
                    "offer_change_enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer.OffersLink?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("offer_change_enabled")
        offerChangeEnabledAdapter.toJson(writer, value.offerChangeEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Offer.OffersLink").append(")")
    }
}
