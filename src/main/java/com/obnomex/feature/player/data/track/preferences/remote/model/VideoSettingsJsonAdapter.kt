/*
 * Reads and writes VideoSettings as a JSON object holding one trackPreferences array, with each
 * element handled by the TrackPreference adapter through a Moshi list adapter. Any other key is
 * skipped, and the array must be present and non-null; an empty array yields an empty list.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VideoSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSettings>() {

    private val options: JsonReader.Options = JsonReader.Options.of("trackPreferences")

    /**
     * Types.newParameterizedType builds List<TrackPreference> at runtime, since a Class object
     * alone cannot carry the element type.
     */
    private val listOfTrackPreferenceAdapter: JsonAdapter<List<TrackPreference>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TrackPreference::class.java),
        emptySet(),
        "trackPreferences",
    )

    override fun fromJson(reader: JsonReader): VideoSettings {
        reader.beginObject()

        var trackPreferences: List<TrackPreference>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated trackPreferences key replaces the earlier list rather than appending
                // to it.
                0 -> trackPreferences = listOfTrackPreferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackPreferences", "trackPreferences", reader)
            }
        }

        reader.endObject()
        return VideoSettings(
            trackPreferences = trackPreferences
                ?: throw Util.missingProperty("trackPreferences", "trackPreferences", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoSettings?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("trackPreferences")
        // The list is written as a JSON array in its iteration order.
        listOfTrackPreferenceAdapter.toJson(writer, value.trackPreferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoSettings)"
}
