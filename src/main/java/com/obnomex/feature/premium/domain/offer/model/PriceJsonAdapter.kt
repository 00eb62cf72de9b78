/*
 * Reads and writes Price as a JSON object with keys price, currency and period. price and currency
 * are required: a JSON null throws at once through unexpectedNull, and a key never seen throws
 * through missingProperty after the object closes. period is optional and ends up null when it is
 * absent or null. Unknown keys are skipped.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

    private val options: JsonReader.Options = JsonReader.Options.of("price",
            "currency", "period")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must supply one; otherwise
     * this lookup fails when the adapter is built.
     */
    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "price")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "currency")

    private val periodAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "period")

    /**
     * Keys may arrive in any order. Each value goes into a nullable local, and a repeated key
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Price {
        reader.beginObject()
        var price: BigDecimal? = null
        var currency: String? = null
        var period: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                    reader)
                1 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
                2 -> period = periodAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("USELESS_CAST")
        return Price(
            price = price ?: throw Util.missingProperty("price", "price", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            period = period
        )
    }

    /**
     * Writes the keys in a fixed order, price, currency and then period, whatever order the input
     * had.
     */
    override fun toJson(writer: JsonWriter, value: Price?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("period")
        periodAdapter.toJson(writer, value.period)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Price").append(")")
    }
}
