/*
 * Converts a Target.Lock.DeleteDeviceLock to and from a JSON object with the keys reasonAttributes
 * and originalTarget. Both nested values are read and written by adapters that are resolved from
 * Moshi once, when this adapter is constructed. fromJson accepts the keys in any order, skips
 * anything else, and builds the lock once the object ends. toJson writes the two keys in a fixed
 * order and rejects a null lock.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_DeleteDeviceLockJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.DeleteDeviceLock>() {

    /**
     * The position of each name is the number selectName returns and the when branches match. Here
     * reasonAttributes is 0 and originalTarget is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")

    private val attributesAdapter: JsonAdapter<Target.Lock.DeleteDeviceLock.Attributes> =
        moshi.adapter(Target.Lock.DeleteDeviceLock.Attributes::class.java, emptySet(), "attributes")

    private val originalTargetAdapter: JsonAdapter<Target> =
        moshi.adapter(Target::class.java, emptySet(), "originalTarget")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.DeleteDeviceLock)"

    override fun fromJson(reader: JsonReader): Target.Lock.DeleteDeviceLock {
        var attributes: Target.Lock.DeleteDeviceLock.Attributes? = null
        var originalTarget: Target? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only the Kotlin property is called attributes. The JSON key stays
                // reasonAttributes, and both names go into the error so it can be traced to either
                // side.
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
        // Runs after endObject, so the reader has moved past the object when a missing key is
        // reported.
        return Target.Lock.DeleteDeviceLock(
            attributes = attributes ?: throw Util.missingProperty("attributes", "reasonAttributes", reader),
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    /**
     * Throws on null instead of writing a JSON null. Nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Target.Lock.DeleteDeviceLock?) {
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
