/*
 * Converts AudioPreference to and from a JSON object with the keys audioLanguage and
 * audioDescription, delegating each value to a Moshi adapter built once in the constructor.
 * Reading collects both fields into nullable locals, skips unknown keys, and throws if a field is
 * null or absent. Writing always emits both keys in that order.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AudioPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<AudioPreference>() {

    /**
     * selectName returns the position of a matched name here, 0 or 1, and the when branches in
     * fromJson rely on those positions, so reordering these names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audioLanguage", "audioDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "audioLanguage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "audioDescription")

    override fun fromJson(reader: JsonReader): AudioPreference {
        reader.beginObject()

        var audioLanguage: String? = null
        var audioDescription: Boolean? = null

        while (reader.hasNext()) {
            // An unknown key, as in {"audioLanguage":"en","x":1,"audioDescription":true}, gives -1
            // and its name and value are skipped, producing AudioPreference("en", true); a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> audioLanguage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioLanguage", "audioLanguage", reader)

                1 -> audioDescription = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioDescription", "audioDescription", reader)
            }
        }

        reader.endObject()
        // A key never seen leaves its local null, which is reported as a missing property rather
        // than an unexpected null.
        return AudioPreference(
            audioLanguage = audioLanguage ?: throw Util.missingProperty("audioLanguage", "audioLanguage", reader),
            audioDescription = audioDescription ?: throw Util.missingProperty("audioDescription", "audioDescription", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AudioPreference?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("audioLanguage")
        stringAdapter.toJson(writer, value.audioLanguage)
        writer.name("audioDescription")
        booleanAdapter.toJson(writer, value.audioDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioPreference)"
}
