/*
 * Converts Target.Lock.RefreshAuthLock to and from a JSON object with two required keys,
 * "reasonAttributes" and "originalTarget", each handed to an adapter that Moshi resolves once at
 * construction. fromJson accepts the keys in any order and skips unknown ones. After the object
 * closes it requires both values, throwing a JsonDataException for a missing key and, while
 * reading, for a JSON null. toJson writes both keys, attributes first.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_RefreshAuthLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.RefreshAuthLock>() {

    /**
     * Index 0 is "reasonAttributes" and index 1 is "originalTarget"; the when in fromJson depends
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")
    /**
     * The Kotlin property is attributes but the JSON key is "reasonAttributes"; the error messages
     * below name both.
     */
    private val attributesAdapter: JsonAdapter<Target.Lock.RefreshAuthLock.Attributes> =
        moshi.adapter(
            Target.Lock.RefreshAuthLock.Attributes::class.java,
            emptySet(),
            "attributes"
        )
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget"
    )

    override fun fromJson(reader: JsonReader): Target.Lock.RefreshAuthLock? {
        var attributes: Target.Lock.RefreshAuthLock.Attributes? = null
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here rather than being stored, so attributes is never null
                // once this branch completes.
                0 -> attributes =
                    attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "reasonAttributes", reader)
                1 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so an object missing both keys reports
        // "reasonAttributes" first.
        return Target.Lock.RefreshAuthLock(
            attributes = attributes ?: throw Util.missingProperty("attributes", "reasonAttributes", reader),
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.RefreshAuthLock?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null; nullSafe() handles null
            // before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonAttributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.RefreshAuthLock)"
}
