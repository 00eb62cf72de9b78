/*
 * Converts Subscription.SubscriptionMethod.MiroTra to and from a JSON object with a single
 * optional key, endDate. Reading skips every other key, and writing always emits endDate under its
 * one fixed name.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes MiroTra. endDate is optional, so {} yields MiroTra(endDate = null), and
 * this adapter raises no missing-property error.
 */
class Subscription_SubscriptionMethod_MiroTraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.SubscriptionMethod.MiroTra>() {

    private val options: JsonReader.Options = JsonReader.Options.of("endDate")

    /**
     * The boxed Long type lets a JSON null pass through as a null endDate instead of failing.
     */
    private val endDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "endDate")

    override fun fromJson(reader: JsonReader): Subscription.SubscriptionMethod.MiroTra {
        var endDate: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is endDate, and -1 covers every other name, whose value is skipped whole,
            // nested objects included. A repeated endDate keeps its last value, even a later null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endDate = endDateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Subscription.SubscriptionMethod.MiroTra(
            endDate = endDate
        )
    }

    /**
     * A null argument throws instead of writing JSON null. A null endDate is handed to the
     * nullable adapter, and whether the key then appears depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.SubscriptionMethod.MiroTra?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        endDateAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    /**
     * The 61-character label fits within the initial capacity of 64.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("Subscription.SubscriptionMethod.MiroTra")
            .append(')')
    }
}
