/*
 * Converts SubscriptionMethod.StoreBilling.UpgradableFrom to and from a JSON object with three
 * required nested values: offer, product and purchase. Each value is parsed and written by an
 * adapter looked up from the given Moshi when this adapter is built, so the offer entry goes
 * through whatever adapter Moshi supplies for OfferInfo. fromJson accepts the keys in any order
 * and skips unknown ones. It fails on an explicit null, or on a key that never appeared. toJson
 * writes the three entries back in the same order.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.obnomex.plugin.store.billing.domain.model.StoreBillingProduct
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionMethod_StoreBilling_UpgradableFromJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionMethod.StoreBilling.UpgradableFrom>() {
    /**
     * The branch index in fromJson follows this order: offer is 0, product is 1 and purchase is 2.
     */
    private val options = JsonReader.Options.of(
        "offer",
        "product",
        "purchase"
    )
    /**
     * Looked up once here rather than on each call; if Moshi cannot supply an adapter for
     * OfferInfo, the failure surfaces when this adapter is built.
     */
    private val offerInfoAdapter: JsonAdapter<SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo> = moshi.adapter(
        SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo::class.java,
        emptySet(),
        "offer"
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

    override fun fromJson(reader: JsonReader): SubscriptionMethod.StoreBilling.UpgradableFrom {
        reader.beginObject()
        var offer: SubscriptionMethod.StoreBilling.UpgradableFrom.OfferInfo? = null
        var product: StoreBillingProduct? = null
        var purchase: StoreBillingPurchase? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offer = offerInfoAdapter.fromJson(reader)
                    // An explicit JSON null for offer is an error right away; the nested adapter's
                    // result is never accepted as null.
                    if (offer == null) {
                        throw Util.unexpectedNull("offer", "offer", reader)
                    }
                }
                1 -> {
                    product = storeBillingProductAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                2 -> {
                    purchase = storeBillingPurchaseAdapter.fromJson(reader)
                    if (purchase == null) {
                        throw Util.unexpectedNull("purchase", "purchase", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // A key that never appeared is reported only after the object is closed, checking offer,
        // then product, then purchase.
        if (offer == null) {
            throw Util.missingProperty("offer", "offer", reader)
        }
        if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        }
        if (purchase == null) {
            throw Util.missingProperty("purchase", "purchase", reader)
        }
        // All three values are non-null here, thanks to the checks above.
        return SubscriptionMethod.StoreBilling.UpgradableFrom(offer, product, purchase)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SubscriptionMethod.StoreBilling.UpgradableFrom?
    ) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow one.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes the three keys in options-table order, and each value is handled by the same
        // adapter that reads it.
        writer.beginObject()
        writer.name("offer")
        offerInfoAdapter.toJson(writer, value.offer)
        writer.name("product")
        storeBillingProductAdapter.toJson(writer, value.product)
        writer.name("purchase")
        storeBillingPurchaseAdapter.toJson(writer, value.purchase)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionMethod.StoreBilling.UpgradableFrom)"
    }
}
