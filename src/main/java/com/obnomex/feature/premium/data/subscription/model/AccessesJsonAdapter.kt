/*
 * Reads and writes Accesses as a JSON object with the single key "products". Reading walks the
 * object's names, fills the list and skips any other key. It throws when "products" is null or
 * absent.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.domain.subscription.model.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccessesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Accesses>() {
    /**
     * Index 0 in these options is "products"; selectName returns -1 for any other name.
     */
    private val options: Options = Options.of("products")

    /**
     * The list adapter comes from Moshi with no qualifiers, so each Product is parsed by whatever
     * adapter Moshi has for that type.
     */
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
            "products")

    public override fun fromJson(reader: JsonReader): Accesses {
        var products: List<Product>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "products": null throws here, before the missing-key check. If the
                // key appears twice, the later value replaces the earlier one.
                0 -> products =
                    nullableListOfProductAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Example: in {"products":[],"x":1}, "x" and its value are skipped, and the
                    // result is Accesses(products=[]).
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, reaches this point with products still null and
        // throws a missing-property error.
        return Accesses(
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Accesses?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Accesses").append(')')
        }
}
