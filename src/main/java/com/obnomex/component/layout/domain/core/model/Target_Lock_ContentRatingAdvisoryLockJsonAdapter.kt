/*
 * Converts a Target.Lock.ContentRatingAdvisoryLock to and from a JSON object with one key,
 * originalTarget. The value of that key is handed to the adapter Moshi resolves for Target.
 * Reading loops over every key in the object, keeps the originalTarget value, and skips all other
 * keys. The lock is built only after the object is closed, so the key may appear anywhere in the
 * object.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_ContentRatingAdvisoryLockJsonAdapter(moshi: Moshi) : JsonAdapter<Target.Lock.ContentRatingAdvisoryLock>() {

    private val options: JsonReader.Options = JsonReader.Options.of("originalTarget")

    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
        "originalTarget")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.ContentRatingAdvisoryLock)"

    override fun fromJson(reader: JsonReader): Target.Lock.ContentRatingAdvisoryLock {
        var originalTarget: Target? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with a JsonDataException. A key that
                // never appears fails later, when the lock is built. If the key is repeated, the
                // later value overwrites the earlier one.
                0 -> originalTarget = originalTargetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.Lock.ContentRatingAdvisoryLock(
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    /**
     * Writes exactly one key. Passing null throws instead of writing a JSON null, so callers that
     * hold nullable values need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Target.Lock.ContentRatingAdvisoryLock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }
}
