/*
 * Reads and writes Target.App.Upsell.Details, a JSON object with a required products list, an
 * optional title and an optional nested additionalParams object. The nested object is handled by
 * whichever adapter Moshi supplies for AdditionalParams, so that type's own required fields are
 * enforced there and not here. Members may come in any order; they are read into locals and
 * checked after the object closes. Writing names the three keys in the order products, title,
 * additionalParams.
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

internal class Target_App_Upsell_DetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.App.Upsell.Details>() {
    private val options = Options.of("products", "title", "additionalParams")

    private val productsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "products")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Nullable delegate for the nested object. Any error it raises surfaces while this adapter's
     * loop is reading the key additionalParams.
     */
    private val additionalParamsAdapter: JsonAdapter<Target.App.Upsell.Details.AdditionalParams?> =
        moshi.adapter(Target.App.Upsell.Details.AdditionalParams::class.java, emptySet(),
        "additionalParams")

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(Target.App.Upsell.Details)") }

    override fun fromJson(reader: JsonReader): Target.App.Upsell.Details {
        var products: List<String>? = null
        var title: String? = null
        var additionalParams: Target.App.Upsell.Details.AdditionalParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for products throws at once, while title and additionalParams
                // accept null.
                0 -> products = productsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("products", "products", reader)
                1 -> title = titleAdapter.fromJson(reader)
                // A null or absent additionalParams leaves the property null. A present object is
                // decoded in full before the loop moves on.
                2 -> additionalParams = additionalParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only products can fail here, because title and additionalParams default to null.
        return Target.App.Upsell.Details(
            products = products ?: throw Util.missingProperty("products", "products",
                reader),
            title = title,
            additionalParams = additionalParams
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.Upsell.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        // A null additionalParams is passed to the delegate as null, so whether the key appears
        // depends on how the writer handles nulls.
        writer.name("additionalParams")
        additionalParamsAdapter.toJson(writer, value_.additionalParams)
        writer.endObject()
    }
}
