/*
 * Converts SubtitlesPreference to and from a JSON object with the string keys subtitleLanguage and
 * role. One string adapter serves both fields. fromJson fills nullable locals key by key, skips
 * unknown keys, and throws if either value is null or absent, while toJson writes both keys in a
 * fixed order.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubtitlesPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitlesPreference>() {

    /**
     * selectName returns 0 for subtitleLanguage and 1 for role, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitleLanguage", "role")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtitleLanguage")

    override fun fromJson(reader: JsonReader): SubtitlesPreference {
        reader.beginObject()

        var subtitleLanguage: String? = null
        var role: String? = null

        while (reader.hasNext()) {
            // A repeated key keeps its last value; for {"role":"main"} alone the loop ends with
            // subtitleLanguage still null, so the construction below throws a missing-property
            // error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> subtitleLanguage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitleLanguage", "subtitleLanguage", reader)

                1 -> role = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
            }
        }

        reader.endObject()
        return SubtitlesPreference(
            subtitleLanguage = subtitleLanguage ?: throw Util.missingProperty("subtitleLanguage", "subtitleLanguage", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubtitlesPreference?) {
        // Only non-null values are accepted; a null is rejected before anything is written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("subtitleLanguage")
        stringAdapter.toJson(writer, value.subtitleLanguage)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubtitlesPreference)"
}
