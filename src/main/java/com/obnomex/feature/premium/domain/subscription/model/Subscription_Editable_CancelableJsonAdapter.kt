/*
 * Converts Subscription.Editable.Cancelable to and from JSON with an optional productId and a
 * required guaranteed flag. fromJson reads the keys in any order, skips unknown ones, and checks
 * guaranteed only once the object is closed. toJson writes both keys in a fixed order.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Subscription_Editable_CancelableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Subscription.Editable.Cancelable>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productId", "guaranteed")

    /**
     * Typed as nullable, so a null or absent productId is passed on as null with no error.
     */
    private val productIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    /**
     * Reads the guaranteed key as a primitive boolean, so a JSON null there cannot become a value.
     */
    private val cancelableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "guaranteed")

    override fun fromJson(reader: JsonReader): Subscription.Editable.Cancelable {
        var productId: String? = null
        var guaranteed: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for productId, 1 for guaranteed, and -1 for any other name, which
            // is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = productIdAdapter.fromJson(reader)
                }
                1 -> {
                    guaranteed = cancelableAdapter.fromJson(reader) ?:
                            throw unexpectedNull("guaranteed", "guaranteed", reader)
                }
            }
        }
        // For example, {"productId":"p"} fails here with missingProperty for guaranteed, while
        // {"guaranteed":false} yields Cancelable(null, false).
        reader.endObject()
        return Subscription.Editable.Cancelable(
            productId = productId,
            guaranteed = guaranteed ?: throw missingProperty("guaranteed", "guaranteed", reader)
        )
    }

    /**
     * A null argument throws. A null productId is still written by name, and the writer's
     * serializeNulls setting decides whether that key stays.
     */
    override fun toJson(writer: JsonWriter, value: Subscription.Editable.Cancelable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("guaranteed")
        cancelableAdapter.toJson(writer, value.guaranteed)
        writer.endObject()
    }

    /**
     * 54 matches the label's length exactly.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("Subscription.Editable.Cancelable").append(')')
    }
}
