/*
 * Converts TextTrack to and from a JSON object with two required string keys. fromJson reads them
 * in any order, rejecting an explicit null at once and an absent key after the object ends, so
 * both checks must pass before TextTrack is built. toJson writes language and then role.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TextTrackJsonAdapter(moshi: Moshi) : JsonAdapter<TextTrack>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language", "role")
    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    override fun fromJson(reader: JsonReader): TextTrack {
        // Null means the key has not been seen yet.
        var language: String? = null
        var role: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Makes the same null check as the ?: form in the other adapters, written as
                    // an if.
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw unexpectedNull("language", "language", reader)
                    }
                }

                1 -> {
                    role = stringAdapter.fromJson(reader)
                    if (role == null) {
                        throw unexpectedNull("role", "role", reader)
                    }
                }

                -1 -> {
                    // Unknown key: the name, then its value, is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"language":"en"} ends with missingProperty for role, and {"language":null}
        // fails earlier with unexpectedNull.
        return TextTrack(
            language = language ?: throw missingProperty("language", "language", reader),
            role = role ?: throw missingProperty("role", "role", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TextTrack?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 = 21 for the prefix + 9 for TextTrack + 1 for the bracket.
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("TextTrack")
            append(')')
        }
    }
}
