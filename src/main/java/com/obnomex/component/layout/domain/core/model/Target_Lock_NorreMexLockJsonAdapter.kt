/*
 * Converts Target.Lock.NorreMexLock to and from a JSON object whose one field, "originalTarget",
 * is a nested Target serialized by the adapter Moshi resolves for Target. Reading needs that field
 * present and non-null and throws a JsonDataException otherwise; writing always emits it.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps NorreMexLock to a JSON object whose only read key is "originalTarget". Anything else
 * is skipped.
 */
internal class Target_Lock_NorreMexLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.NorreMexLock>() {
    /**
     * selectName returns 0 for this key and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget",
    )

    override fun fromJson(reader: JsonReader): Target.Lock.NorreMexLock? {
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once. A duplicate key replaces the earlier
                // value.
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // originalTarget is still null only if the key never appeared; missingProperty reports
        // that, including the reader's path.
        return Target.Lock.NorreMexLock(
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.NorreMexLock?) {
        if (value == null) {
            // Null input is refused instead of being written as JSON null; wrapping the adapter
            // with nullSafe() handles null before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.NorreMexLock)"
}
