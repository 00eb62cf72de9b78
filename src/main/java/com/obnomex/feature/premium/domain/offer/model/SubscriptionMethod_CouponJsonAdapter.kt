/*
 * Reads and writes SubscriptionMethod.Coupon as a JSON object with three string keys, all required
 * and non-null. Unknown keys are skipped, and a repeated key overwrites the earlier value. A JSON
 * null throws unexpectedNull while the value is read, and a key that never appears throws
 * missingProperty when the object is built.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionMethod_CouponJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMethod.Coupon>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName follow this key order and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pspCode",
            "pspType", "storeCode")

    /**
     * One non-null String adapter serves all three keys because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "pspCode")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SubscriptionMethod.Coupon").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionMethod.Coupon {
        var pspCode: String? = null
        var pspType: String? = null
        var storeCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pspCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pspCode",
                        "pspCode", reader)
                1 -> pspType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pspType",
                        "pspType", reader)
                2 -> storeCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("storeCode",
                        "storeCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so an object that is missing a key fails only
        // once the whole object has been consumed.
        return SubscriptionMethod.Coupon(
            pspCode = pspCode ?: throw missingProperty("pspCode", "pspCode", reader),
            pspType = pspType ?: throw missingProperty("pspType", "pspType", reader),
            storeCode = storeCode ?: throw missingProperty("storeCode", "storeCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionMethod.Coupon?) {
        // Writing a null coupon is refused; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pspCode")
        stringAdapter.toJson(writer, value.pspCode)

        writer.name("pspType")
        stringAdapter.toJson(writer, value.pspType)

        writer.name("storeCode")
        stringAdapter.toJson(writer, value.storeCode)

        writer.endObject()
    }
}
