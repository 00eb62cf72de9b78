/*
 * Reads and writes Target.Lock.RequireConsentLock as a JSON object with a single required key,
 * "originalTarget", whose nested Target goes through Moshi's adapter for Target. fromJson skips
 * unknown keys and throws a JsonDataException for a missing or null value; toJson always writes
 * the key.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_RequireConsentLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.RequireConsentLock>() {

    /**
     * Index 0 is the only known key; any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget"
    )

    override fun fromJson(reader: JsonReader): Target.Lock.RequireConsentLock? {
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Null fails immediately; with duplicate keys the last value wins.
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // originalTarget can only be null here if the key was never read; missingProperty then
        // reports the reader's path.
        return Target.Lock.RequireConsentLock(
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.RequireConsentLock?) {
        if (value == null) {
            // A null lock is refused; a nullSafe() wrapper writes JSON null in its place.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.RequireConsentLock)"

}
