/*
 * Converts Subscription.FreeTrial to and from a JSON object whose single required key, endDate,
 * holds a long. Reading skips unknown keys and checks that endDate is present only after the
 * object is closed.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Subscription_FreeTrialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.FreeTrial>() {

    private val options: JsonReader.Options = JsonReader.Options.of("endDate")

    /**
     * A primitive long adapter, so endDate is never read as null, and a JSON null fails the read.
     */
    private val endDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "endDate")

    override fun fromJson(reader: JsonReader): Subscription.FreeTrial {
        var endDate: Long? = null

        reader.beginObject()
        // If endDate appears more than once, the last value is kept; any other key is skipped
        // together with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    endDate = endDateAdapter.fromJson(reader) ?:
                            throw unexpectedNull("endDate", "endDate", reader)
                }
            }
        }
        // {} reaches this point with endDate still null and fails with missingProperty, while
        // {"endDate":100} yields FreeTrial(100).
        reader.endObject()
        return Subscription.FreeTrial(
            endDate = endDate ?: throw missingProperty("endDate", "endDate", reader)
        )
    }

    /**
     * A null argument throws instead of writing JSON null, so positions that may hold a null
     * FreeTrial need a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.FreeTrial?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endDate")
        endDateAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    /**
     * 44 equals the length of the label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Subscription.FreeTrial").append(')')
    }
}
