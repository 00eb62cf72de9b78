/*
 * Converts Subscription.Editable.Restorable to and from JSON with three keys: productId and
 * endDateCancel may be null or absent, while guaranteed is required. The same nested adapters
 * serve both directions. Reading accepts the keys in any order and checks the required one only
 * after the object is closed. Writing emits all three keys in options order.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Subscription_Editable_RestorableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.Editable.Restorable>() {

    /**
     * This order sets the branch indexes 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId",
        "guaranteed", "endDateCancel")

    private val productIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    /**
     * A primitive boolean adapter for the guaranteed key; it never returns null for a value it
     * accepts.
     */
    private val cancelableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "guaranteed")

    /**
     * The boxed Long type lets endDateCancel carry a JSON null through unchanged.
     */
    private val endDateCancelAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "endDateCancel")

    override fun fromJson(reader: JsonReader): Subscription.Editable.Restorable {
        var productId: String? = null
        var guaranteed: Boolean? = null
        var endDateCancel: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names that do not match yield -1 and are skipped with their values, and a key listed
            // twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = productIdAdapter.fromJson(reader)
                }
                1 -> {
                    guaranteed = cancelableAdapter.fromJson(reader)
                        ?: throw unexpectedNull("guaranteed", "guaranteed", reader)
                }
                2 -> {
                    // Because there is no null check, a present null and a missing key give the
                    // same result, endDateCancel = null.
                    endDateCancel = endDateCancelAdapter.fromJson(reader)
                }
            }
        }
        // Only guaranteed can fail after the loop; for example,
        // {"guaranteed":true,"endDateCancel":10} gives Restorable(null, true, 10).
        reader.endObject()
        return Subscription.Editable.Restorable(
            productId = productId,
            guaranteed = guaranteed ?: throw missingProperty("guaranteed", "guaranteed", reader),
            endDateCancel = endDateCancel
        )
    }

    /**
     * A null argument throws, so wrap the adapter with nullSafe() where the value may be null.
     * Null optional fields are still passed to their adapters, and their output follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.Editable.Restorable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("guaranteed")
        cancelableAdapter.toJson(writer, value.guaranteed)
        writer.name("endDateCancel")
        endDateCancelAdapter.toJson(writer, value.endDateCancel)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the label.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("Subscription.Editable.Restorable").append(')')
    }
}
