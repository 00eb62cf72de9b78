/*
 * Converts Target.Lock.RequireSubscriptionLock to and from a JSON object whose reasonAttributes
 * key holds the attributes property and whose originalTarget key holds another Target. Each value
 * goes to an adapter resolved from the supplied Moshi, so nested targets are read and written by
 * whatever adapter that Moshi holds for Target, which may recurse. Both keys are required on read,
 * and toJson writes both.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_Lock_RequireSubscriptionLockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Target.Lock.RequireSubscriptionLock>() {
    /**
     * Index 0 is reasonAttributes and index 1 is originalTarget; the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes",
            "originalTarget")

    private val attributesAdapter: JsonAdapter<Target.Lock.RequireSubscriptionLock.Attributes> =
            moshi.adapter(Target.Lock.RequireSubscriptionLock.Attributes::class.java, emptySet(),
            "attributes")

    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java,
        emptySet(), "originalTarget")

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("Target.Lock.RequireSubscriptionLock")
                .append(')') }

    override fun fromJson(reader: JsonReader): Target.Lock.RequireSubscriptionLock {
        var attributes: Target.Lock.RequireSubscriptionLock.Attributes? = null
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The errors name both the property, attributes, and the JSON key,
                // reasonAttributes, because the two differ.
                0 -> attributes =
                    attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes",
                            "reasonAttributes", reader)
                1 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?:
                            throw unexpectedNull("originalTarget", "originalTarget", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // attributes is checked first, so input missing both keys reports reasonAttributes.
        return Target.Lock.RequireSubscriptionLock(
                attributes = attributes ?: throw missingProperty("attributes", "reasonAttributes",
                        reader), 
                originalTarget = originalTarget ?: throw missingProperty("originalTarget",
                        "originalTarget", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.Lock.RequireSubscriptionLock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key written is reasonAttributes, not the property name, so fromJson can read this
        // output back.
        writer.name("reasonAttributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value_.originalTarget)
        writer.endObject()
    }
}
