/*
 * Converts StoreBillingPurchase to and from JSON objects with Moshi. Construction fetches one
 * adapter per value type, and the string and boolean adapters are each shared by several fields.
 * fromJson walks the object's keys, dispatching on the index from the options table, and builds
 * the purchase only after endObject, when every required field can be checked. toJson writes the
 * nine keys back in table order, and only orderId may be absent or null.
 */
package com.obnomex.plugin.store.billing.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [StoreBillingPurchase] model adapter
 */
class StoreBillingPurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreBillingPurchase>() {

    /**
     * Indexes 0 through 8 follow this listing, so 'purchaseState' goes to branch 5 and 'receipt'
     * to branch 8. Reordering keys here without also changing the branches would send values into
     * the wrong fields and adapters.
     */
    private val options = JsonReader.Options.of(
        "type", "productId", "orderId", "purchaseToken", "purchaseTime",
        "purchaseState", "isAutoRenewing", "isAcknowledged", "receipt"
    )

    private val typeAdapter: JsonAdapter<StoreBillingProductType> = moshi.adapter(StoreBillingProductType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "purchaseTime")
    private val stateAdapter: JsonAdapter<StoreBillingPurchase.State> = moshi.adapter(StoreBillingPurchase.State::class.java, emptySet(), "purchaseState")
    /**
     * One boolean adapter reads both isAutoRenewing and isAcknowledged.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAutoRenewing")

    override fun fromJson(reader: JsonReader): StoreBillingPurchase {
        reader.beginObject()
        // A null local marks a key not yet read. A repeated key overwrites, so the last occurrence
        // wins: purchaseTime 1 and then 2 gives 2.
        var type: StoreBillingProductType? = null
        var productId: String? = null
        var orderId: String? = null
        var purchaseToken: String? = null
        var purchaseTime: Long? = null
        var purchaseState: StoreBillingPurchase.State? = null
        var isAutoRenewing: Boolean? = null
        var isAcknowledged: Boolean? = null
        var receipt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name stays unconsumed after selectName, which is why skipName
                    // comes before skipValue; unknown keys never raise an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                // orderId is the only nullable field, so a JSON null and an absent key both end as
                // null, unlike receipt, which is required.
                2 -> orderId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
                }
                4 -> {
                    // purchaseTime is read through the Long adapter, so a value that cannot be
                    // read as a long fails there.
                    purchaseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseTime", "purchaseTime", reader)
                }
                5 -> {
                    purchaseState = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseState", "purchaseState", reader)
                }
                6 -> {
                    isAutoRenewing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoRenewing", "isAutoRenewing", reader)
                }
                7 -> {
                    isAcknowledged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAcknowledged", "isAcknowledged", reader)
                }
                8 -> {
                    receipt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt", "receipt", reader)
                }
            }
        }
        reader.endObject()

        // The first missing required field in argument order raises missingProperty; for example,
        // an object holding only orderId reports type.
        return StoreBillingPurchase(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            orderId = orderId,
            purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken", "purchaseToken", reader),
            purchaseTime = purchaseTime ?: throw Util.missingProperty("purchaseTime", "purchaseTime", reader),
            purchaseState = purchaseState ?: throw Util.missingProperty("purchaseState", "purchaseState", reader),
            isAutoRenewing = isAutoRenewing ?: throw Util.missingProperty("isAutoRenewing", "isAutoRenewing", reader),
            isAcknowledged = isAcknowledged ?: throw Util.missingProperty("isAcknowledged", "isAcknowledged", reader),
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreBillingPurchase?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in table order. orderId may be written as JSON null, and both flags go
        // through the shared boolean adapter.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("purchaseTime")
        longAdapter.toJson(writer, value.purchaseTime)
        writer.name("purchaseState")
        stateAdapter.toJson(writer, value.purchaseState)
        writer.name("isAutoRenewing")
        booleanAdapter.toJson(writer, value.isAutoRenewing)
        writer.name("isAcknowledged")
        booleanAdapter.toJson(writer, value.isAcknowledged)
        writer.name("receipt")
        stringAdapter.toJson(writer, value.receipt)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 equals the length of "GeneratedJsonAdapter(StoreBillingPurchase)": 21 + 20 + 1
        // characters.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(").append("StoreBillingPurchase").append(')')
            .toString()
    }
}
