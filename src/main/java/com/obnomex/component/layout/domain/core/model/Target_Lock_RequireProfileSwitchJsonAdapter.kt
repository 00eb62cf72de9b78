/*
 * Converts Target.Lock.RequireProfileSwitch to and from a JSON object with two required keys,
 * "reasonAttributes" and "originalTarget", handing each value to an adapter Moshi resolves once at
 * construction. fromJson reads the keys in any order, skips unknown ones, and rejects a JSON null
 * for either as soon as it is read. After the object closes, a missing key throws a
 * JsonDataException. toJson writes both keys in a fixed order, attributes first.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Target_Lock_RequireProfileSwitchJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.RequireProfileSwitch>() {
    /**
     * selectName yields 0 for "reasonAttributes" and 1 for "originalTarget"; reordering this list
     * would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonAttributes", "originalTarget")
    /**
     * The declared type admits null, but fromJson refuses a null result, so a decoded lock always
     * carries attributes.
     */
    private val attributesAdapter: JsonAdapter<Target.Lock.RequireProfileSwitch.Attributes?> =
        moshi.adapter(
            Target.Lock.RequireProfileSwitch.Attributes::class.java,
            emptySet(),
            "attributes")
    private val originalTargetAdapter: JsonAdapter<Target> = moshi.adapter(
        Target::class.java,
        emptySet(),
        "originalTarget"
    )

    override fun fromJson(reader: JsonReader): Target.Lock.RequireProfileSwitch? {
        var attributes: Target.Lock.RequireProfileSwitch.Attributes? = null
        var originalTarget: Target? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The error names the Kotlin property attributes together with its JSON key
                // "reasonAttributes". A duplicate key replaces the earlier value.
                0 -> attributes =
                    attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "reasonAttributes", reader)
                1 -> originalTarget =
                    originalTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object lacking both keys reports
        // "reasonAttributes".
        return Target.Lock.RequireProfileSwitch(
            attributes = attributes ?: throw Util.missingProperty("attributes", "reasonAttributes", reader),
            originalTarget = originalTarget ?: throw Util.missingProperty("originalTarget", "originalTarget", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.RequireProfileSwitch?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null; nullSafe() handles null
            // before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonAttributes")
        // The keys are written in a fixed order, but fromJson accepts them in either order.
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.RequireProfileSwitch)"
}
