/*
 * Converts UserAccountSubscriptionType to and from a JSON object whose only known key,
 * "subscription", holds a nested SubscriptionType object handled by the adapter Moshi returns for
 * that type.
 */
package com.obnomex.component.account.domain.user.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class UserAccountSubscriptionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountSubscriptionType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscription")

    private val subscriptionTypeAdapter: JsonAdapter<SubscriptionType> = moshi.adapter<SubscriptionType>(SubscriptionType::class.java,
            emptySet(), "subscription")

    override fun fromJson(reader: JsonReader): UserAccountSubscriptionType {
        var subscription: SubscriptionType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the "subscription" key, and a JSON null there throws unexpectedNull.
                // Any other key is skipped together with its whole value, nested objects included.
                0 -> subscription = subscriptionTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing subscription key throws missingProperty only after the object is fully
        // consumed, so {} fails while {"subscription":{"type":"a","deletable":false}} succeeds.
        return UserAccountSubscriptionType(
                subscription = subscription ?: throw Util.missingProperty("subscription", "subscription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAccountSubscriptionType?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("subscription")
        // The nested object is written by the SubscriptionType adapter.
        subscriptionTypeAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserAccountSubscriptionType").append(')')
    }
}
