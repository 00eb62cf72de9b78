/*
 * Moshi adapter that turns any JSON object into a new AmazonStore, whatever its keys, and writes
 * an AmazonStore back as an empty object, since the type has no properties.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.subscription.model.SubscriptionContract.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionContract_PaymentMethod_AmazonStoreJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionContract.PaymentMethod.AmazonStore>() {

    /**
     * With no names to match, selectName returns -1 for every key, so each key and its value are
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PaymentMethod.AmazonStore? {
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
        return PaymentMethod.AmazonStore()
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod.AmazonStore?) {
        // A null value is refused here; callers must wrap the adapter with nullSafe() to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 68 is the exact result length: 21 prefix characters, 46 of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.AmazonStore")
            append(')')
        }
}
