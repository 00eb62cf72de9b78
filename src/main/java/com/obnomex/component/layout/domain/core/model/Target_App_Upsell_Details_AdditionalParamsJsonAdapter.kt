/*
 * Maps Target.App.Upsell.Details.AdditionalParams to and from JSON with three keys: a required
 * string list products, a required string contentTitle and an optional string customerKey. Each
 * read makes one pass over the object's members and skips unknown keys. Checks for missing keys
 * wait until the object is closed. Each write emits the three keys in declaration order.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class Target_App_Upsell_Details_AdditionalParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.App.Upsell.Details.AdditionalParams>() {
    /**
     * Indices 0, 1 and 2 select products, contentTitle and customerKey in fromJson. Any other name
     * gives -1.
     */
    private val options = Options.of("products", "contentTitle", "customerKey")

    private val productsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "products")

    /**
     * contentTitle and customerKey both read strings, but they have separate delegates because one
     * is non-null and the other nullable.
     */
    private val contentTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "contentTitle")

    private val customerKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "customerKey")

    override fun toString(): String =
        buildString(64) {
           append("GeneratedJsonAdapter(Target.App.Upsell.Details.AdditionalParams)") }

    override fun fromJson(reader: JsonReader): Target.App.Upsell.Details.AdditionalParams {
        var products: List<String>? = null
        var contentTitle: String? = null
        var customerKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = productsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("products", "products", reader)
                // An explicit null for contentTitle throws at once, and the error names
                // contentTitle.
                1 -> contentTitle = contentTitleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentTitle", "contentTitle",
                        reader)
                // customerKey is the only member that may be null or missing.
                2 -> customerKey = customerKeyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order products, then contentTitle, so an empty object
        // {} reports products as missing. With {"products":[],"contentTitle":"t"} the result has
        // an empty list, contentTitle t and a null customerKey.
        return Target.App.Upsell.Details.AdditionalParams(
            products = products ?: throw Util.missingProperty("products", "products",
                reader),
            contentTitle = contentTitle ?: throw Util.missingProperty("contentTitle",
                "contentTitle", reader),
            customerKey = customerKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.Upsell.Details.AdditionalParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("contentTitle")
        contentTitleAdapter.toJson(writer, value_.contentTitle)
        // customerKey is passed to its delegate even when it is null.
        writer.name("customerKey")
        customerKeyAdapter.toJson(writer, value_.customerKey)
        writer.endObject()
    }
}
