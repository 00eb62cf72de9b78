/*
 * Converts SubscriptionMethod.StoreBilling.State.NotPurchased to and from a JSON object holding
 * product, upgradableFrom and freeTrialConsumed. fromJson reads the keys in any order through the
 * options table and hands each value to an adapter obtained from Moshi when this adapter is built.
 * It calls the primary constructor directly, since this code gives no property a default. toJson
 * writes the three properties back under the same names.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionMethod_StoreBilling_State_NotPurchasedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMethod.StoreBilling.State.NotPurchased>() {
    /**
     * The index of each name in this list is the branch number used in fromJson's when.
     */
    private val options = JsonReader.Options.of(
        "product",
        "upgradableFrom",
        "freeTrialConsumed"
    )
    /**
     * The product is parsed and written by whatever adapter the given Moshi instance supplies for
     * StoreBillingProduct.
     */
    private val storeBillingProductAdapter: JsonAdapter<StoreBillingProduct> = moshi.adapter(
        StoreBillingProduct::class.java,
        emptySet(),
        "product"
    )
    private val nullableUpgradableFromAdapter: JsonAdapter<SubscriptionMethod.StoreBilling.UpgradableFrom?> =
        moshi.adapter(
            SubscriptionMethod.StoreBilling.UpgradableFrom::class.java,
            emptySet(),
            "upgradableFrom"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "freeTrialConsumed"
    )

    override fun fromJson(reader: JsonReader): SubscriptionMethod.StoreBilling.State.NotPurchased {
        reader.beginObject()
        var product: StoreBillingProduct? = null
        var upgradableFrom: SubscriptionMethod.StoreBilling.UpgradableFrom? = null
        var freeTrialConsumed: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    product = storeBillingProductAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    // Optional: an absent key and an explicit null both leave upgradableFrom null,
                    // and no missing-property check follows.
                    upgradableFrom = nullableUpgradableFromAdapter.fromJson(reader)
                }
                2 -> {
                    freeTrialConsumed = booleanAdapter.fromJson(reader)
                    // A JSON null for freeTrialConsumed fails here; a key that is missing entirely
                    // fails after the loop.
                    if (freeTrialConsumed == null) {
                        throw Util.unexpectedNull(
                            "freeTrialConsumed",
                            "freeTrialConsumed",
                            reader
                        )
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // Required properties are checked after endObject, so the whole object has been consumed
        // before any missing-property error is raised.
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (freeTrialConsumed == null) {
            throw Util.missingProperty("freeTrialConsumed", "freeTrialConsumed", reader)
        }
        return SubscriptionMethod.StoreBilling.State.NotPurchased(
            product,
            upgradableFrom,
            freeTrialConsumed
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionMethod.StoreBilling.State.NotPurchased?
    ) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow one.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // writer.name is called for all three properties, including upgradableFrom when it is
        // null.
        writer.beginObject()
        writer.name("product")
        storeBillingProductAdapter.toJson(writer, value.product)
        writer.name("upgradableFrom")
        nullableUpgradableFromAdapter.toJson(writer, value.upgradableFrom)
        writer.name("freeTrialConsumed")
        booleanAdapter.toJson(writer, value.freeTrialConsumed)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionMethod.StoreBilling.State.NotPurchased)"
    }
}
