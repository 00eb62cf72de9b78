/*
 * Maps a Target.App.DeviceConsentManagement to and from a JSON object holding one "section"
 * string, reading and writing the value through a Moshi string adapter. Keys may come in any order
 * and extra keys are ignored; output always has exactly one key.
 */
package com.obnomex.component.layout.domain.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Generated-style adapter for Target.App.DeviceConsentManagement: "section" is a required string.
 */
internal class Target_App_DeviceConsentManagementJsonAdapter(moshi: Moshi) : JsonAdapter<Target.App.DeviceConsentManagement>() {
    /**
     * Prepared name table for selectName: "section" is index 0, which is the only index the when
     * below handles besides -1.
     */
    private val options = Options.of("section")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "section")

    override fun toString(): String = "GeneratedJsonAdapter(Target.App.DeviceConsentManagement)"

    override fun fromJson(reader: JsonReader): Target.App.DeviceConsentManagement {
        var section: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"section":"a","x":1} gives 0 for "section" and -1 for "x"; a second
            // "section" key simply overwrites the first value.
            when (reader.selectName(options)) {
                0 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returning -1 does not consume the name, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null was already rejected above; this throws only when the key never appeared,
        // while an empty string is accepted as is.
        return Target.App.DeviceConsentManagement(
            section = section ?: throw Util.missingProperty("section", "section", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.DeviceConsentManagement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.endObject()
    }
}
