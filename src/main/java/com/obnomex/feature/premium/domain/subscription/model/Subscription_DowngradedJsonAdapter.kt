/*
 * Converts Subscription.Downgraded to and from a JSON object with two required keys,
 * downgradeOfferTitle and startDate. Reading fills nullable locals while it scans the keys in any
 * order, skips unknown keys, and checks that both are present only after endObject. Writing emits
 * both keys in options order.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Subscription_DowngradedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.Downgraded>() {

    /**
     * Positions 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("downgradeOfferTitle", "startDate")

    private val downgradeOfferTitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "downgradeOfferTitle")

    /**
     * Uses the primitive long type, so a parsed startDate is never null, and a JSON null for
     * startDate fails the read.
     */
    private val startDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): Subscription.Downgraded {
        var downgradeOfferTitle: String? = null
        // The locals start as null, so a null after the loop means the key never appeared, which
        // missingProperty then reports.
        var startDate: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    downgradeOfferTitle = downgradeOfferTitleAdapter.fromJson(reader) ?:
                            throw unexpectedNull("downgradeOfferTitle", "downgradeOfferTitle", reader)
                }
                1 -> {
                    startDate = startDateAdapter.fromJson(reader) ?:
                            throw unexpectedNull("startDate", "startDate", reader)
                }
            }
        }
        // For example, {"startDate":5} gets through the loop but fails here with missingProperty
        // for downgradeOfferTitle.
        reader.endObject()
        return Subscription.Downgraded(
            downgradeOfferTitle = downgradeOfferTitle ?: throw missingProperty("downgradeOfferTitle",
                "downgradeOfferTitle", reader),
            startDate = startDate ?: throw missingProperty("startDate", "startDate", reader)
        )
    }

    /**
     * A null argument throws instead of writing JSON null; wrapping the adapter with nullSafe()
     * moves null handling to the wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.Downgraded?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("downgradeOfferTitle")
        downgradeOfferTitleAdapter.toJson(writer, value.downgradeOfferTitle)
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the resulting label.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("Subscription.Downgraded").append(')')
    }
}
