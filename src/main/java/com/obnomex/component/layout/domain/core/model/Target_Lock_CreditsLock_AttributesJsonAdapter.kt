/*
 * Converts a Target.Lock.CreditsLock.Attributes to and from a JSON object with one required string
 * key, productId. Unknown keys are skipped when reading. A missing or null productId raises a
 * JsonDataException. Writing emits only productId.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_CreditsLock_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.CreditsLock.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.CreditsLock.Attributes)"

    override fun fromJson(reader: JsonReader): Target.Lock.CreditsLock.Attributes {
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated productId keeps the last value. An explicit null throws here instead
                // of falling through to the missing-property check.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"productId":"p1","x":2} reads productId as p1, skips x, and builds Attributes
        // with productId p1.
        return Target.Lock.CreditsLock.Attributes(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.CreditsLock.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
