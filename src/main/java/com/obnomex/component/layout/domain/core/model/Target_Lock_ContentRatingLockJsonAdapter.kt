/*
 * Converts a Target.Lock.ContentRatingLock to and from a JSON object with the keys
 * reasonAttributes and originalTarget. Each value goes to an adapter that is resolved once from
 * Moshi when this adapter is built, so a type Moshi cannot handle fails at construction. fromJson
 * collects both values in any key order and skips unknown keys. It builds the lock only after the
 * object is closed. toJson writes the same two keys in a fixed order, so its output reads back
 * through fromJson.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_ContentRatingLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.ContentRatingLock>() {

    /**
     * Index 0 is reasonAttributes and index 1 is originalTarget. The when branches below rely on
     * this order, so reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")

    private val attributesAdapter: JsonAdapter<Target.Lock.ContentRatingLock.Attributes> =
        moshi.adapter(Target.Lock.ContentRatingLock.Attributes::class.java, emptySet(), "attributes")

    private val originalTargetAdapter: JsonAdapter<Target> =
        moshi.adapter(Target::class.java, emptySet(), "originalTarget")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.ContentRatingLock)"

    override fun fromJson(reader: JsonReader): Target.Lock.ContentRatingLock {
        var attributes: Target.Lock.ContentRatingLock.Attributes? = null
        var originalTarget: Target? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key reasonAttributes fills the Kotlin property attributes. That is why
                // each error helper is given both names, the property first and the JSON key
                // second.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                    "reasonAttributes", reader)
                1 -> originalTarget = originalTargetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after endObject, so a missing key is reported only once the whole
        // object has been read. A null value, in contrast, is reported where it occurs.
        return Target.Lock.ContentRatingLock(
            attributes = attributes ?: throw Util.missingProperty("attributes", "reasonAttributes", reader),
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.ContentRatingLock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonAttributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }
}
