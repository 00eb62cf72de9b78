/*
 * Moshi adapter that reads any JSON object as a fresh ApplePay, discarding its contents, and
 * writes each ApplePay as an empty object.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionContract_PaymentMethod_ApplePayJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionContract.PaymentMethod.ApplePay>() {

    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PaymentMethod.ApplePay? {
        reader.beginObject()
        while (reader.hasNext()) {
            // Only the -1 branch exists because the options list is empty; skipping both name and
            // value keeps the reader aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new instance is returned on each call, and since ApplePay is not a data class, two
        // parsed values are unequal under equals.
        return PaymentMethod.ApplePay()
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod.ApplePay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 65 = 21 prefix characters + 43 of type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.ApplePay")
            append(')')
        }
}
