package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import app.common.ColorUtils
import app.helpers.CommonUtils
import nr.JsonAdapter
import nr.JsonReader
import nr.JsonWriter
import nr.Moshi
import nr.Options
import pr.Util

/**
 * Holds only a required "products" list of strings. Every other name is skipped.
 */
internal class Target_App_Premium_DetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.App.Premium.Details>() {
    private val options = Options.of("products")

    private val productsAdapter: JsonAdapter<List<String>> = moshi.adapter(ColorUtils.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "products")

    /**
     * 48 is 21 for the prefix, plus 26 for the type name, plus 1 for ")".
     */
    override fun toString(): String =
        CommonUtils.concatWithCapacity(48, "GeneratedJsonAdapter(Target.App.Premium.Details)")

    override fun fromJson(reader: JsonReader): Target.App.Premium.Details {
        var products: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "products" throws here. An empty list is accepted and kept as
                // empty.
                0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.App.Premium.Details(
            products = products ?: throw Util.missingProperty("products", "products",
                reader)
        )
    }

    /**
     * A null value is rejected rather than written. Callers that need null support wrap this
     * adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: Target.App.Premium.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
