/*
 * Reads and writes AudioTrack JSON in one streaming pass with Moshi, using string and boolean
 * adapters resolved in the constructor. Both fields are required. A JSON null fails at once, and a
 * missing key fails after the object closes.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AudioTrackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioTrack>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("language", "audioDescription")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "audioDescription")

    override fun fromJson(reader: JsonReader): AudioTrack {
        var language: String? = null
        // This is a nullable Boolean so that "not yet seen" can be told apart from false.
        var audioDescription: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                // "audioDescription" is index 1 in options, and a null result throws
                // unexpectedNull naming this key.
                1 -> audioDescription = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioDescription", "audioDescription", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both keys are absent, the error names language, because it is checked first.
        return AudioTrack(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            audioDescription = audioDescription ?: throw Util.missingProperty(
                "audioDescription",
                "audioDescription",
                reader,
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AudioTrack?) {
        // A null track is refused, so callers wrap the adapter with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("audioDescription")
        booleanAdapter.toJson(writer, value.audioDescription)
        writer.endObject()
    }

    /**
     * 32 is the length of "GeneratedJsonAdapter(AudioTrack)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AudioTrack").append(')')
    }
}
