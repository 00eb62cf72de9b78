/*
 * Converts StoreBillingProduct to and from JSON objects with Moshi, using per-type adapters
 * fetched once at construction. fromJson matches each key against a fixed name table and collects
 * the values in nullable locals. It builds the product only after the whole object is consumed, so
 * required fields are checked once at the end. toJson writes the eight keys back in a fixed order.
 */
package com.obnomex.plugin.store.billing.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [StoreBillingProduct] model adapter
 */
class StoreBillingProductJsonAdapter(moshi: Moshi) : JsonAdapter<StoreBillingProduct>() {

    /**
     * Key order here sets the indexes that selectName returns, and the when branches in fromJson
     * depend on those indexes; for example, 'priceAmountMicros' is index 3, so inserting or moving
     * a key needs the branches renumbered.
     */
    private val options = JsonReader.Options.of(
        "type", "productId", "title", "priceAmountMicros",
        "priceCurrencyCode", "subscriptionPeriod", "freeTrialPeriod",
        "offerToken"
    )

    private val typeAdapter: JsonAdapter<StoreBillingProductType> = moshi.adapter(StoreBillingProductType::class.java, emptySet(), "type")
    /**
     * One String adapter serves all four required string fields. nullableStringAdapter reads the
     * same type but is used only where null is allowed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "priceAmountMicros")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscriptionPeriod")

    override fun fromJson(reader: JsonReader): StoreBillingProduct {
        reader.beginObject()
        // A null local means the key has not been seen yet. A repeated key simply overwrites, so
        // {"title":"A","title":"B"} yields title B.
        var type: StoreBillingProductType? = null
        var productId: String? = null
        var title: String? = null
        var priceAmountMicros: Long? = null
        var priceCurrencyCode: String? = null
        var subscriptionPeriod: String? = null
        var freeTrialPeriod: String? = null
        var offerToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After a -1 from selectName the name is still unconsumed, so the name is
                    // skipped and then its value, and unknown keys are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails here through unexpectedNull,
                    // while a key that is absent is only caught after the loop by missingProperty.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    priceAmountMicros = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceAmountMicros", "priceAmountMicros", reader)
                }
                4 -> {
                    priceCurrencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceCurrencyCode", "priceCurrencyCode", reader)
                }
                // For the optional periods, a JSON null and an absent key both leave null.
                5 -> subscriptionPeriod = nullableStringAdapter.fromJson(reader)
                6 -> freeTrialPeriod = nullableStringAdapter.fromJson(reader)
                7 -> {
                    offerToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerToken", "offerToken", reader)
                }
            }
        }

        reader.endObject()

        // Required fields are checked in constructor argument order, so when both type and title
        // are missing the error names type.
        return StoreBillingProduct(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            priceAmountMicros = priceAmountMicros ?: throw Util.missingProperty("priceAmountMicros", "priceAmountMicros", reader),
            priceCurrencyCode = priceCurrencyCode ?: throw Util.missingProperty("priceCurrencyCode", "priceCurrencyCode", reader),
            subscriptionPeriod = subscriptionPeriod,
            freeTrialPeriod = freeTrialPeriod,
            offerToken = offerToken ?: throw Util.missingProperty("offerToken", "offerToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoreBillingProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Null periods go through
        // nullableStringAdapter as JSON null, which the writer may drop when it does not serialize
        // nulls.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("priceAmountMicros")
        longAdapter.toJson(writer, value.priceAmountMicros)
        writer.name("priceCurrencyCode")
        stringAdapter.toJson(writer, value.priceCurrencyCode)
        writer.name("subscriptionPeriod")
        nullableStringAdapter.toJson(writer, value.subscriptionPeriod)
        writer.name("freeTrialPeriod")
        nullableStringAdapter.toJson(writer, value.freeTrialPeriod)
        writer.name("offerToken")
        stringAdapter.toJson(writer, value.offerToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of "GeneratedJsonAdapter(StoreBillingProduct)": 21 + 19 + 1
        // characters.
        return StringBuilder(41)
            .append("GeneratedJsonAdapter(").append("StoreBillingProduct").append(')')
            .toString()
    }
}
