/*
 * Converts SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo to and from a JSON object of
 * five string properties. code, variantId and pspCode are optional and may be absent or null.
 * productId and title are required and must be non-null. Both String adapters come from the same
 * Moshi lookup; the only difference is that fromJson checks values read through stringAdapter for
 * null and leaves the others unchecked.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionMethod_StoreBilling_UpgradableFrom_OfferInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo>() {
    /**
     * The order sets the branch numbers, from code at 0 through title at 4.
     */
    private val options = JsonReader.Options.of(
        "code",
        "variantId",
        "pspCode",
        "productId",
        "title"
    )
    /**
     * Used for code, variantId and pspCode; a null it returns is kept as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )

    override fun fromJson(reader: JsonReader): SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo {
        reader.beginObject()
        var code: String? = null
        var variantId: String? = null
        var pspCode: String? = null
        var productId: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No checks here: an absent key and a JSON null both give null.
                    code = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    variantId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    pspCode = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                    // An explicit null for productId fails here; a key that is missing entirely
                    // fails after endObject.
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // Only productId and title are checked here; the three optional strings may still be null
        // when the object is built.
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        return SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo(
            code,
            variantId,
            pspCode,
            productId,
            title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo?
    ) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow one.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // writer.name is called for all five properties, including the optional ones when they are
        // null.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("variantId")
        nullableStringAdapter.toJson(writer, value.variantId)
        writer.name("pspCode")
        nullableStringAdapter.toJson(writer, value.pspCode)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo)"
    }
}
