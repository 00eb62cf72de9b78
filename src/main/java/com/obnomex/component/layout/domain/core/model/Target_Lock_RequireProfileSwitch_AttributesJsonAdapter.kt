/*
 * Converts Target.Lock.RequireProfileSwitch.Attributes to and from a JSON object with a single
 * string key, profileUid. fromJson matches each name against the options table and hands the value
 * to a String adapter taken from the supplied Moshi. It skips other keys and builds the object
 * only after the loop. toJson writes the same single key, so its output reads back through
 * fromJson.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Target_Lock_RequireProfileSwitch_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Target.Lock.RequireProfileSwitch.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profileUid")

    private val profileUidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "profileUid")

    /**
     * The capacity 65 is the exact output length: 21 characters for the prefix, 43 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("Target.Lock.RequireProfileSwitch.Attributes")
                .append(')') }

    override fun fromJson(reader: JsonReader): Target.Lock.RequireProfileSwitch.Attributes {
        var profileUid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, while an absent key is caught only after the loop;
                // if the key is repeated, its last value is kept.
                0 -> profileUid = profileUidAdapter.fromJson(reader) ?: throw unexpectedNull("profileUid",
                        "profileUid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Target.Lock.RequireProfileSwitch.Attributes(
                profileUid = profileUid ?: throw missingProperty("profileUid", "profileUid",
                        reader)
                 
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: Target.Lock.RequireProfileSwitch.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileUid")
        profileUidAdapter.toJson(writer, value_.profileUid)
        writer.endObject()
    }
}
