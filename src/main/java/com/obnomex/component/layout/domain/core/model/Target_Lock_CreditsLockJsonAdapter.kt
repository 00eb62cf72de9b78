/*
 * Converts a Target.Lock.CreditsLock to and from a JSON object with the keys reasonAttributes and
 * originalTarget. The attributes value goes to the adapter Moshi resolves for
 * CreditsLock.Attributes, and the target value goes to the one it resolves for Target. Reading
 * tolerates any key order and extra keys. It requires both known keys to be present and non-null,
 * and only builds the lock after the closing brace.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_CreditsLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.CreditsLock>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")

    private val attributesAdapter: JsonAdapter<Target.Lock.CreditsLock.Attributes> =
        moshi.adapter(Target.Lock.CreditsLock.Attributes::class.java, emptySet(), "attributes")

    private val originalTargetAdapter: JsonAdapter<Target> =
        moshi.adapter(Target::class.java, emptySet(), "originalTarget")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.CreditsLock)"

    override fun fromJson(reader: JsonReader): Target.Lock.CreditsLock {
        var attributes: Target.Lock.CreditsLock.Attributes? = null
        var originalTarget: Target? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // reasonAttributes is stored in the property attributes, so errors name both. An
                // explicit null throws here, while an absent key throws at construction below.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "reasonAttributes", reader)
                1 -> originalTarget = originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"reasonAttributes":{...}} with no originalTarget leaves originalTarget null,
        // and missingProperty is thrown here.
        return Target.Lock.CreditsLock(
            attributes = attributes ?: throw Util.missingProperty("attributes", "reasonAttributes", reader),
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.CreditsLock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes reasonAttributes before originalTarget, which is the same naming fromJson
        // expects. Key order itself does not matter on the way back in.
        writer.name("reasonAttributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }
}
