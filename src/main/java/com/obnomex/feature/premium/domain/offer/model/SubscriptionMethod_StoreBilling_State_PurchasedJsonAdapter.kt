/*
 * Converts SubscriptionMethod.StoreBilling.State.Purchased to and from a JSON object with product,
 * purchase and isCanceled, all three required. fromJson reads the keys in any order and hands each
 * value to the matching adapter resolved from Moshi at construction. It rejects an explicit null
 * as soon as it is read, and after the object ends it rejects any key that never appeared. toJson
 * writes the three properties back in a fixed order under the same names.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionMethod_StoreBilling_State_PurchasedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMethod.StoreBilling.State.Purchased>() {
    /**
     * Positions 0, 1 and 2 in this list are the cases in fromJson.
     */
    private val options = JsonReader.Options.of(
        "product",
        "purchase",
        "isCanceled"
    )
    private val storeBillingProductAdapter: JsonAdapter<StoreBillingProduct> = moshi.adapter(
        StoreBillingProduct::class.java,
        emptySet(),
        "product"
    )
    private val storeBillingPurchaseAdapter: JsonAdapter<StoreBillingPurchase> = moshi.adapter(
        StoreBillingPurchase::class.java,
        emptySet(),
        "purchase"
    )
    /**
     * This adapter is built for the primitive boolean type; a null it yields is reported through
     * unexpectedNull by the caller.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isCanceled"
    )

    override fun fromJson(reader: JsonReader): SubscriptionMethod.StoreBilling.State.Purchased {
        reader.beginObject()
        var product: StoreBillingProduct? = null
        var purchase: StoreBillingPurchase? = null
        var isCanceled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one; this
                    // holds for every key here.
                    product = storeBillingProductAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    purchase = storeBillingPurchaseAdapter.fromJson(reader)
                    if (purchase == null) {
                        throw Util.unexpectedNull("purchase", "purchase", reader)
                    }
                }
                2 -> {
                    isCanceled = booleanAdapter.fromJson(reader)
                    if (isCanceled == null) {
                        throw Util.unexpectedNull("isCanceled", "isCanceled", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // Checks run in declaration order, so if both product and purchase are absent, the error
        // names product.
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (purchase == null) {
            throw Util.missingProperty("purchase", "purchase", reader)
        }
        if (isCanceled == null) {
            throw Util.missingProperty("isCanceled", "isCanceled", reader)
        }
        // By this point the checks above have smart-cast all three locals to non-null.
        return SubscriptionMethod.StoreBilling.State.Purchased(product, purchase, isCanceled)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionMethod.StoreBilling.State.Purchased?
    ) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow one.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The keys written match the options table, so fromJson can read back what toJson writes.
        writer.beginObject()
        writer.name("product")
        storeBillingProductAdapter.toJson(writer, value.product)
        writer.name("purchase")
        storeBillingPurchaseAdapter.toJson(writer, value.purchase)
        writer.name("isCanceled")
        booleanAdapter.toJson(writer, value.isCanceled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionMethod.StoreBilling.State.Purchased)"
    }
}
