/*
 * Serializes VideoSettingsRequestBody as a JSON object with a single trackPreferences array and
 * reads the same shape back, matching VideoSettingsJsonAdapter key for key. Each element goes
 * through the TrackPreference adapter via a parameterized list adapter. Unknown keys are skipped,
 * while a null or missing array throws.
 */
package com.obnomex.feature.player.data.track.preferences.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VideoSettingsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSettingsRequestBody>() {

    /**
     * Only one name is matched, so selectName yields 0 for trackPreferences and -1 for everything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trackPreferences")

    private val listOfTrackPreferenceAdapter: JsonAdapter<List<TrackPreference>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TrackPreference::class.java),
        emptySet(),
        "trackPreferences",
    )

    override fun fromJson(reader: JsonReader): VideoSettingsRequestBody {
        reader.beginObject()

        var trackPreferences: List<TrackPreference>? = null

        while (reader.hasNext()) {
            // For {"meta":{},"trackPreferences":[]} the meta object is skipped whole and the
            // result holds an empty list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> trackPreferences = listOfTrackPreferenceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackPreferences", "trackPreferences", reader)
            }
        }

        reader.endObject()
        // Without the key at all, trackPreferences is still null here and a missing-property error
        // is thrown.
        return VideoSettingsRequestBody(
            trackPreferences = trackPreferences
                ?: throw Util.missingProperty("trackPreferences", "trackPreferences", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoSettingsRequestBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("trackPreferences")
        listOfTrackPreferenceAdapter.toJson(writer, value.trackPreferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoSettingsRequestBody)"
}
