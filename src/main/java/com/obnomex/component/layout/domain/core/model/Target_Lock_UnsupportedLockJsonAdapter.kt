/*
 * Converts Target.Lock.UnsupportedLock to and from a JSON object whose only required key,
 * originalTarget, holds a Target. That value is read and written through the Target adapter of the
 * supplied Moshi. fromJson ignores other keys and fails on a missing or null originalTarget;
 * toJson refuses a null lock and writes the single key.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_Lock_UnsupportedLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.UnsupportedLock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")

    /**
     * The Target adapter is resolved once, at construction, and reused for every read and write.
     */
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java,
        emptySet(), "originalTarget")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("Target.Lock.UnsupportedLock")
                .append(')') }

    override fun fromJson(reader: JsonReader): Target.Lock.UnsupportedLock {
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?:
                            throw unexpectedNull("originalTarget", "originalTarget", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required check waits until the whole object is consumed, so originalTarget may
        // appear anywhere among the skipped keys.
        reader.endObject()
        return Target.Lock.UnsupportedLock(
                originalTarget = originalTarget ?: throw missingProperty("originalTarget",
                        "originalTarget", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.Lock.UnsupportedLock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value_.originalTarget)
        writer.endObject()
    }
}
