/*
 * Converts Target.Lock.LiveLock to and from a JSON object with the keys "reasonAttributes" and
 * "originalTarget", handing each value to an adapter that Moshi resolves once when the adapter is
 * built. Reading goes key by key in any order and skips unknown keys. Only "originalTarget" is
 * required: attributes may be absent or null and then stay null. Writing emits both keys in a
 * fixed order, attributes first.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_LiveLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.LiveLock>() {

    /**
     * The index order matters: selectName yields 0 for "reasonAttributes" and 1 for
     * "originalTarget", and the when in fromJson branches on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")
    /**
     * The Kotlin property is attributes while its JSON key is "reasonAttributes", so the name
     * given to this lookup differs from the key written.
     */
    private val attributesAdapter: JsonAdapter<Target.Lock.LiveLock.Attributes?> =
        moshi.adapter(
            Target.Lock.LiveLock.Attributes::class.java,
            emptySet(),
            "attributes")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget"
    )

    override fun fromJson(reader: JsonReader): Target.Lock.LiveLock? {
        var attributes: Target.Lock.LiveLock.Attributes? = null
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is accepted here and simply stored, unlike originalTarget below.
                0 -> attributes = attributesAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value. A JSON null fails at once rather
                // than reaching the missing-property check after the loop.
                1 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        return Target.Lock.LiveLock(
            attributes = attributes,
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.LiveLock?) {
        if (value == null) {
            // Null input is rejected, not written as JSON null; a nullSafe() wrapper handles null
            // before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonAttributes")
        // value.attributes can be null and is passed to attributesAdapter unchanged.
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.LiveLock)"
}
