/*
 * Reads and writes Target.Lock.ParentalCodeLock as a JSON object carrying one required field,
 * "originalTarget", whose nested Target goes through the adapter Moshi provides for Target.
 * Unknown keys are skipped while reading. An absent key or a JSON null for it ends in a
 * JsonDataException.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_ParentalCodeLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.ParentalCodeLock>() {
    /**
     * Only one known key, so selectName returns 0 for it and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget",
    )

    override fun fromJson(reader: JsonReader): Target.Lock.ParentalCodeLock? {
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Fails immediately on JSON null; with repeated keys the last non-null value wins.
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // A null here means the key never appeared; the error names both the property and the JSON
        // key, which are the same here.
        return Target.Lock.ParentalCodeLock(
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.ParentalCodeLock?) {
        if (value == null) {
            // Callers must pass a non-null lock or wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.ParentalCodeLock)"
}
