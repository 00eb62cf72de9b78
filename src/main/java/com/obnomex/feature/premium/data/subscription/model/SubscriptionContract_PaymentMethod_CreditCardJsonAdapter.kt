/*
 * Moshi adapter that reads any JSON object as a new CreditCard, ignoring every key inside it, and
 * writes each CreditCard as an empty object.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionContract_PaymentMethod_CreditCardJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionContract.PaymentMethod.CreditCard>() {

    /**
     * An empty options list means no key is ever matched, so the loop below can only skip.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PaymentMethod.CreditCard? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is fully consumed by endObject before the instance is built, so the reader is
        // left just past it.
        return PaymentMethod.CreditCard()
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod.CreditCard?) {
        // Null is rejected instead of written; wrapping with nullSafe() is required to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 67 = 21 prefix characters + 45 of type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.CreditCard")
            append(')')
        }
}
