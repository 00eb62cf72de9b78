/*
 * Converts Target.Lock.RequireAuthLock to and from a JSON object holding one required key,
 * "originalTarget", a nested Target passed through the adapter Moshi supplies. Unknown keys are
 * skipped when reading. A missing or null "originalTarget" ends in a JsonDataException, and
 * writing always emits the key.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_RequireAuthLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.RequireAuthLock>() {
    /**
     * selectName returns 0 for "originalTarget" and -1 for every other name, which the when below
     * branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget",
    )

    override fun fromJson(reader: JsonReader): Target.Lock.RequireAuthLock? {
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at this point. A repeated key overwrites the earlier value.
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // The missing-property error is reached only when the key is absent from the object.
        return Target.Lock.RequireAuthLock(
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.RequireAuthLock?) {
        if (value == null) {
            // Rejects null instead of writing JSON null; nullSafe() handles that case before this
            // method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.RequireAuthLock)"
}
