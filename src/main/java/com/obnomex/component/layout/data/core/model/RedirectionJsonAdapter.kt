/*
 * Converts Redirection objects to and from JSON with two keys, originalTarget and action. The
 * Target and Action adapters are looked up once from the Moshi instance and reused on every call.
 * fromJson requires originalTarget but lets action be absent or null, and toJson writes both keys
 * in that order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RedirectionJsonAdapter(moshi: Moshi) : JsonAdapter<Redirection>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "originalTarget",
            "action",
        )

    private val originalTargetAdapter: JsonAdapter<Target> =
        moshi.adapter(Target::class.java, emptySet(), "originalTarget")

    /**
     * Declared nullable because action is optional and its result is stored without a null check.
     */
    private val actionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): Redirection {
        var originalTarget: Target? = null
        var action: Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only originalTarget is checked for null, both here and again after the loop.
                0 -> originalTarget =
                    originalTargetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalTarget", "originalTarget", reader)
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only originalTarget yields a Redirection whose action is null. An
        // object lacking originalTarget throws, even if action is present.
        return Redirection(
            originalTarget = originalTarget ?: throw Util.missingProperty(
                "originalTarget",
                "originalTarget",
                reader,
            ),
            action = action,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Redirection?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalTarget")
        originalTargetAdapter.toJson(writer, value.originalTarget)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 20 for GeneratedJsonAdapter, 11 for Redirection and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("Redirection").append(')')
    }
}
