/*
 * Maps Target.App.Premium.Details to and from a JSON object whose single key, products, holds a
 * list of strings. It uses a list delegate obtained from Moshi. Reading skips all other keys and
 * requires products to be present and non-null. Writing emits just that one key.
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

internal class Target_App_Premium_DetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.App.Premium.Details>() {
    private val options = Options.of("products")

    /**
     * Whether list elements may be null is decided by the delegate built for List<String>. This
     * adapter checks only the list itself.
     */
    private val productsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "products")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(Target.App.Premium.Details)") }

    override fun fromJson(reader: JsonReader): Target.App.Premium.Details {
        var products: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list throws here. An empty array [] passes and yields an empty
                // list.
                0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If products never appeared, the missing-property error is raised only after the object
        // has been fully read.
        return Target.App.Premium.Details(
            products = products ?: throw Util.missingProperty("products", "products",
                reader)
        )
    }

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
