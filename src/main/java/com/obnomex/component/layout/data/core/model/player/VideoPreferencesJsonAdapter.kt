/*
 * Reads and writes VideoPreferences as a JSON object with two optional keys, each handled by a
 * nullable child adapter resolved once at construction. Reading tolerates missing, null and
 * unknown keys, so an empty object yields preferences with both tracks null. Writing names both
 * keys on every call and ignores no property.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<VideoPreferences>() {
    /**
     * selectName returns the position in this list, and the when branches 0 and 1 depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audioTrack",
        "textTrack"
    )

    private val nullableAudioTrackAdapter: JsonAdapter<AudioTrack?> = moshi.adapter(
        AudioTrack::class.java,
        emptySet(),
        "audioTrack"
    )

    private val nullableTextTrackAdapter: JsonAdapter<TextTrack?> = moshi.adapter(
        TextTrack::class.java,
        emptySet(),
        "textTrack"
    )

    override fun toString() = "GeneratedJsonAdapter(VideoPreferences)"

    override fun fromJson(reader: JsonReader): VideoPreferences? {
        reader.beginObject()

        var audioTrack: AudioTrack? = null
        var textTrack: TextTrack? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, and a JSON null or an absent key
                // both leave the track null.
                0 -> audioTrack = nullableAudioTrackAdapter.fromJson(reader)
                1 -> textTrack = nullableTextTrackAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return VideoPreferences(
            audioTrack = audioTrack,
            textTrack = textTrack
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoPreferences?) {
        // Writing a null VideoPreferences requires the nullSafe() wrapper, which writes the JSON
        // null itself.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("audioTrack")
        nullableAudioTrackAdapter.toJson(writer, value_.audioTrack)

        writer.name("textTrack")
        nullableTextTrackAdapter.toJson(writer, value_.textTrack)

        writer.endObject()
    }
}
