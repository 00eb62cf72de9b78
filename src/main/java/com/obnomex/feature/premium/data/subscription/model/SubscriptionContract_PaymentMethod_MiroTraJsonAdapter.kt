/*
 * Moshi adapter that reads any JSON object as a new MiroTra, ignoring its keys, and writes MiroTra
 * values as empty objects.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionContract_PaymentMethod_MiroTraJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionContract.PaymentMethod.MiroTra>() {

    /**
     * Empty options make selectName return -1 for every key, so the loop only ever skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PaymentMethod.MiroTra? {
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
        // The instance is built after endObject, so the whole object has been consumed before it
        // is returned.
        return PaymentMethod.MiroTra()
    }

    /**
     * This writes an empty object, because MiroTra has no state.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMethod.MiroTra?) {
        // Null is rejected rather than written; wrap the adapter with nullSafe() to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The 67 is only an initial builder capacity and does not change the returned text.
     */
    override fun toString(): String = buildString(67) {
            append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.MiroTra")
            append(')')
        }
}
