/*
 * Converts a Target.Lock.GeolocationLock to and from a JSON object with the keys reasonAttributes
 * and originalTarget. The attributes value uses the adapter Moshi resolves for
 * GeolocationLock.Attributes, and the target value uses the adapter for Target. Reading collects
 * both values whatever their order, skips unknown keys, and requires both to be present and
 * non-null before the lock is built.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_GeolocationLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.GeolocationLock>() {

    /**
     * selectName returns 0 for reasonAttributes and 1 for originalTarget. Any other name returns
     * -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")

    private val attributesAdapter: JsonAdapter<Target.Lock.GeolocationLock.Attributes> =
        moshi.adapter(Target.Lock.GeolocationLock.Attributes::class.java, emptySet(), "attributes")

    private val originalTargetAdapter: JsonAdapter<Target> =
        moshi.adapter(Target::class.java, emptySet(), "originalTarget")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.GeolocationLock)"

    override fun fromJson(reader: JsonReader): Target.Lock.GeolocationLock {
        var attributes: Target.Lock.GeolocationLock.Attributes? = null
        var originalTarget: Target? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                    "reasonAttributes", reader)
                // A null originalTarget fails here. An absent one fails only at construction, once
                // the whole object has been read.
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
        return Target.Lock.GeolocationLock(
            attributes = attributes ?: throw Util.missingProperty("attributes", "reasonAttributes", reader),
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.GeolocationLock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the JSON name reasonAttributes for the attributes property, matching what
        // fromJson reads. This lets a written lock be read back.
        writer.beginObject()
        writer.name("reasonAttributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }
}
