/*
 * Converts Subscription.SubscriptionMethod.Partner to and from a JSON object with one required
 * string key, partnerCode. Reading skips unknown keys and requires partnerCode to be present and
 * non-null.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Subscription_SubscriptionMethod_PartnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.SubscriptionMethod.Partner>() {

    private val options: JsonReader.Options = JsonReader.Options.of("partnerCode")

    /**
     * The adapter type is a non-null String, so a JSON null for partnerCode comes back as null and
     * reaches the unexpectedNull branch below.
     */
    private val partnerCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "partnerCode")

    override fun fromJson(reader: JsonReader): Subscription.SubscriptionMethod.Partner {
        var partnerCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 selects partnerCode, and any other name returns -1 and is skipped with its value;
            // a repeated partnerCode keeps the last one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    partnerCode = partnerCodeAdapter.fromJson(reader) ?:
                            throw unexpectedNull("partnerCode", "partnerCode", reader)
                }
            }
        }
        // With {}, partnerCode is still null at this point and missingProperty reports it, while
        // {"partnerCode":"x","extra":1} yields Partner("x").
        reader.endObject()
        return Subscription.SubscriptionMethod.Partner(
            partnerCode = partnerCode ?: throw missingProperty("partnerCode", "partnerCode", reader)
        )
    }

    /**
     * A null argument throws instead of writing JSON null; use nullSafe() where a null Partner
     * must be written.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.SubscriptionMethod.Partner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partnerCode")
        partnerCodeAdapter.toJson(writer, value.partnerCode)
        writer.endObject()
    }

    /**
     * 61 is the exact length of the label.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("Subscription.SubscriptionMethod.Partner").append(')')
    }
}
