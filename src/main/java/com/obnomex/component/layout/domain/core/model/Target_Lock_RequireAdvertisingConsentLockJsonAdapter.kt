/*
 * Reads and writes Target.Lock.RequireAdvertisingConsentLock as a JSON object with one required
 * key, "originalTarget", whose nested Target is delegated to the adapter Moshi resolves for
 * Target. Reading ignores unknown keys and raises a JsonDataException if the key is missing or
 * null. Writing always emits the key.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_RequireAdvertisingConsentLockJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.RequireAdvertisingConsentLock>() {
    /**
     * With a single known key, selectName gives 0 for it and -1 for any other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget",
    )

    override fun fromJson(reader: JsonReader): Target.Lock.RequireAdvertisingConsentLock? {
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Throws at once on an explicit null. If the key repeats, the later value replaces
                // the earlier one.
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // originalTarget is null only when no "originalTarget" key was seen; the exception carries
        // the reader's path.
        return Target.Lock.RequireAdvertisingConsentLock(
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.RequireAdvertisingConsentLock?) {
        if (value == null) {
            // Null input is not turned into JSON null; callers wanting that wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.RequireAdvertisingConsentLock)"
}
