/*
 * Converts Target.Lock.RequireSubscriptionLock.Attributes to and from a JSON object with a single
 * required unlockTarget key. The value is itself a Target and goes through the Target adapter
 * resolved from the supplied Moshi, so a lock can nest further targets. Other keys are skipped on
 * read, and toJson writes only unlockTarget.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_Lock_RequireSubscriptionLock_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Target.Lock.RequireSubscriptionLock.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("unlockTarget")

    private val unlockTargetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java,
        emptySet(), "unlockTarget")

    override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("Target.Lock.RequireSubscriptionLock.Attributes")
                .append(')') }

    override fun fromJson(reader: JsonReader):
            Target.Lock.RequireSubscriptionLock.Attributes {
        var unlockTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here as unexpected, while an absent key fails after endObject
                // as missing; either way the method throws rather than leaving unlockTarget unset.
                0 -> unlockTarget =
                    unlockTargetAdapter.fromJson(reader) ?:
                            throw unexpectedNull("unlockTarget", "unlockTarget", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the unknown value unread; skipValue consumes it, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.Lock.RequireSubscriptionLock.Attributes(
                unlockTarget = unlockTarget ?: throw missingProperty("unlockTarget",
                        "unlockTarget", reader) 
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: Target.Lock.RequireSubscriptionLock.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unlockTarget")
        unlockTargetAdapter.toJson(writer, value_.unlockTarget)
        writer.endObject()
    }
}
