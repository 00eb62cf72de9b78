/*
 * Converts TrackPreference to and from JSON, delegating the nested audioPreference and
 * subtitlesPreference objects to adapters that Moshi supplies for those types. fromJson walks the
 * object once, matching keys by position in options and skipping all others. originalLanguage and
 * audioPreference must be present and non-null, while subtitlesPreference may be absent or null.
 * toJson writes all three keys in declaration order and passes the subtitles value through even
 * when it is null.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrackPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<TrackPreference>() {

    /**
     * Positions 0, 1 and 2 here are the branch values used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalLanguage", "audioPreference", "subtitlesPreference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "originalLanguage")

    private val audioPreferenceAdapter: JsonAdapter<AudioPreference> = moshi.adapter(AudioPreference::class.java, emptySet(), "audioPreference")

    /**
     * Built once per adapter instance and reused for every nested subtitles object.
     */
    private val subtitlesPreferenceAdapter: JsonAdapter<SubtitlesPreference> = moshi.adapter(SubtitlesPreference::class.java, emptySet(), "subtitlesPreference")

    override fun fromJson(reader: JsonReader): TrackPreference {
        reader.beginObject()

        var originalLanguage: String? = null
        var audioPreference: AudioPreference? = null
        var subtitlesPreference: SubtitlesPreference? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> originalLanguage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originalLanguage", "originalLanguage", reader)

                1 -> audioPreference = audioPreferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioPreference", "audioPreference", reader)

                // Unlike the other branches there is no null check, so whatever the adapter
                // returns is kept, and an absent key also leaves subtitlesPreference null.
                2 -> subtitlesPreference = subtitlesPreferenceAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // For {"originalLanguage":"de","audioPreference":{...}} the result has subtitlesPreference
        // null, while leaving out audioPreference throws a missing-property error.
        return TrackPreference(
            originalLanguage = originalLanguage
                ?: throw Util.missingProperty("originalLanguage", "originalLanguage", reader),
            audioPreference = audioPreference
                ?: throw Util.missingProperty("audioPreference", "audioPreference", reader),
            subtitlesPreference = subtitlesPreference,
        )
    }

    override fun toJson(writer: JsonWriter, value: TrackPreference?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("originalLanguage")
        stringAdapter.toJson(writer, value.originalLanguage)
        writer.name("audioPreference")
        audioPreferenceAdapter.toJson(writer, value.audioPreference)
        writer.name("subtitlesPreference")
        // How a null value is written is left to subtitlesPreferenceAdapter.
        subtitlesPreferenceAdapter.toJson(writer, value.subtitlesPreference)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackPreference)"
}
