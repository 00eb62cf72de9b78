/*
 * Converts Subscription.Upgradable to and from a JSON object with a string productId and a boolean
 * guaranteed. Reading matches keys against a prepared name table and hands each value to a String
 * or Boolean adapter obtained from the given Moshi. The object is built only after endObject, so
 * both keys must have appeared. Writing emits the same two keys in a fixed order.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Subscription_UpgradableJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription.Upgradable>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productId", "guaranteed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "guaranteed")

    override fun fromJson(reader: JsonReader): Subscription.Upgradable {
        var productId: String? = null
        var guaranteed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for productId, 1 for guaranteed) or
            // -1 for any other key, which is skipped together with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> guaranteed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guaranteed", "guaranteed", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // An explicit JSON null already failed above with unexpectedNull, while an absent key
        // reaches here and fails with missingProperty.
        return Subscription.Upgradable(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            guaranteed = guaranteed ?: throw Util.missingProperty("guaranteed", "guaranteed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription.Upgradable?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("guaranteed")
        booleanAdapter.toJson(writer, value.guaranteed)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(Subscription.Upgradable)") }
}
