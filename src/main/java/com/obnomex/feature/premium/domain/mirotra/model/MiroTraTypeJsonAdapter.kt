/*
 * Converts MiroTraType to and from JSON, where external_offer is the only field and is required.
 * Reading skips every other key and fails at once on an explicit null. It also fails after the
 * object closes if the key never appeared. The Offer value itself is parsed and written by the
 * adapter Moshi supplies for Offer.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MiroTraTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiroTraType>() {
    /**
     * With a single name, selectName below returns only 0 or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("external_offer")

    private val externalOfferAdapter: JsonAdapter<Offer> = moshi.adapter<Offer>(Offer::class.java, emptySet(), "externalOffer")

    override fun toString(): String {
        return buildString(36) {
                    append("GeneratedJsonAdapter(").append("MiroTraType").append(')')
                }
    }

    override fun fromJson(reader: JsonReader): MiroTraType {
        var externalOffer: Offer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    externalOffer = externalOfferAdapter.fromJson(reader)
                    if (externalOffer == null) throw unexpectedNull("externalOffer", "external_offer", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only unknown keys, such as {"x":1}, reaches here with externalOffer still
        // null and throws missingProperty.
        return MiroTraType(
                externalOffer = externalOffer ?: throw missingProperty("externalOffer", "external_offer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MiroTraType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_offer")
        externalOfferAdapter.toJson(writer, value.externalOffer)
        writer.endObject()
    }
}
